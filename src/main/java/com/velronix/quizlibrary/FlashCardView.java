/*
 * Turns a two-faced card over when it is tapped. The constructor reads the styled attributes and
 * registers the view as its own click listener. onFinishInflate then finds the two face children,
 * styles them and shows only the face that showingBack picks. onClick starts the first half turn
 * and hands the rest to FlipAnimationListener, and the two share the flipping flag so a tap during
 * a turn is ignored.
 */
package com.velronix.quizlibrary;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A card with two faces, the children flash_card_front and flash_card_back. A tap turns it over in
 * two half turns: this one to 90 degrees, then FlipRunnable swaps the faces and turns back to 0.
 */
public class FlashCardView extends FrameLayout implements View.OnClickListener {

	/**
	 * Both faces stay null until onFinishInflate runs, so the inflated layout must hold children
	 * with these ids.
	 */
	View frontView;
	View backView;
	/**
	 * Set while a flip runs; the second half's FlipAnimationListener clears it.
	 */
	boolean flipping = false;
	boolean showingBack;

	private final Drawable frontBackground;
	private final Drawable backBackground;
	private final ColorStateList frontTextColor;
	private final ColorStateList backTextColor;

	public FlashCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The TypedArray is recycled as soon as the five values are read; the drawables and colour
		// lists it returned are kept in the final fields.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.FlashCardView);
		frontBackground = a.getDrawable(StyleableResources.FlashCardView_flashCardFrontBackground);
		backBackground = a.getDrawable(StyleableResources.FlashCardView_flashCardBackBackground);
		frontTextColor = a.getColorStateList(StyleableResources.FlashCardView_flashCardFrontTextColor);
		backTextColor = a.getColorStateList(StyleableResources.FlashCardView_flashCardBackTextColor);
		showingBack = a.getBoolean(StyleableResources.FlashCardView_flashCardIsShowingBack, false);
		a.recycle();
		setOnClickListener(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		frontView = findViewById(IdResources.flash_card_front);
		backView = findViewById(IdResources.flash_card_back);
		styleFace(frontView, frontBackground, frontTextColor);
		styleFace(backView, backBackground, backTextColor);
		// Exactly one face is VISIBLE. GONE also keeps the hidden face from taking up room in the
		// FrameLayout.
		frontView.setVisibility(showingBack ? View.GONE : View.VISIBLE);
		backView.setVisibility(showingBack ? View.VISIBLE : View.GONE);
	}

	/**
	 * An attribute left unset keeps the face's own background or text colour.
	 */
	private static void styleFace(View face, Drawable background, ColorStateList textColor) {
		if (background != null) {
			face.setBackground(background);
		}
		if (textColor != null && face instanceof TextView) {
			((TextView) face).setTextColor(textColor);
		}
	}

	@Override
	public void onClick(View v) {
		if (flipping) {
			return;
		}
		flipping = true;
		// The pivot is the card's centre, so a 400 by 300 card turns about x 200, y 150. With
		// reverse true the card moves 310 away from the viewer as it reaches 90 degrees, where it
		// is edge-on.
		FlipAnimation flipAnimation = new FlipAnimation(0, 90, getWidth() / 2.0f, getHeight() / 2.0f, 310.0f, true);
		flipAnimation.setDuration(200);
		// setFillAfter holds the card at 90 degrees once the 200 ms are over, so it does not snap
		// back flat before the second half starts.
		flipAnimation.setFillAfter(true);
		flipAnimation.setInterpolator(new AccelerateInterpolator());
		flipAnimation.setAnimationListener(new FlipAnimationListener(this, false));
		startAnimation(flipAnimation);
	}
}
