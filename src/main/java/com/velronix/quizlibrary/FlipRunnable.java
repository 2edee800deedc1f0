/*
 * Runs the second half of a card flip. It hides the face being shown, reveals the other one, and
 * starts a 200 ms decelerating FlipAnimation about the view's centre, whose end is handled by a
 * FlipAnimationListener with halfway true.
 */
package com.velronix.quizlibrary;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class FlipRunnable implements Runnable
{
	final FlashCardView flashCardView;
	
	public FlipRunnable(FlashCardView flashCardView) {
		this.flashCardView = flashCardView;
	}

   @Override
   public void run ()
   {
       final float centerX = flashCardView.getWidth() / 2.0f;
       final float centerY = flashCardView.getHeight() / 2.0f;

       // showingBack still holds the side shown before the flip, because it is toggled only when
       // this animation ends.
       if (!flashCardView.showingBack)
       {
    	   flashCardView.frontView.setVisibility(View.GONE);
    	   flashCardView.backView.setVisibility(View.VISIBLE);
       }
       else
       {
    	   flashCardView.backView.setVisibility(View.GONE);
    	   flashCardView.frontView.setVisibility(View.VISIBLE);
       }

       FlipAnimation flipAnimation = new FlipAnimation(90, 0, centerX, centerY, 310.0f, false);
       flipAnimation.setDuration(200);
       // Fill-after keeps the final transform applied once the animation stops.
       flipAnimation.setFillAfter(true);
       flipAnimation.setInterpolator(new DecelerateInterpolator());
       flipAnimation.setAnimationListener(new FlipAnimationListener(flashCardView, true));

       flashCardView.startAnimation(flipAnimation);
   }
}
