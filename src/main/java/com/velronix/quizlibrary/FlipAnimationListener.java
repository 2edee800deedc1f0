/*
 * Handles both halves of a card flip. When a listener made with halfway false sees its animation
 * end, it posts a FlipRunnable, which swaps faces and starts the second half. That half's
 * listener, made with halfway true, ends the flip by clearing flipping and toggling showingBack.
 */
package com.velronix.quizlibrary;

import android.view.animation.Animation;

final class FlipAnimationListener implements Animation.AnimationListener
{
	private final boolean halfway;
	final FlashCardView flashCardView;
	
	FlipAnimationListener(FlashCardView flashCardView, boolean halfway)
	{
		this.flashCardView = flashCardView;
		this.halfway = halfway;
	}

	@Override
	public void onAnimationEnd (Animation animation)
	{
		if (halfway)
		{
			flashCardView.flipping = false;
			flashCardView.showingBack = !flashCardView.showingBack;
		}
		else
		{
			// Posting starts the second half on a later pass of the message loop, not inside this
			// callback.
			flashCardView.post(new FlipRunnable(flashCardView));
		}
	}

	@Override
	public void onAnimationRepeat (Animation animation) {}

	@Override
	public void onAnimationStart (Animation animation) {}
}
