/*
 * Exercises two custom views in a bare host activity: FlashCardView flipping between its front and
 * back faces on taps, and QuizAutoResizeTextButton shrinking its text size to fit a fixed box down
 * to a floor, then restoring it for short text.
 */
package com.velronix.quizlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives StaticLayout real text measurement, which the fit checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

	private static Activity host() {
		// A plain Activity taken through setup serves only as a window to attach the test views
		// to.
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void tapFlipsFlashCardToItsBackAndAgainToItsFront() {
		Activity activity = host();
		activity.setContentView(LayoutResources.flash_card);
		FlashCardView card = (FlashCardView) activity.findViewById(IdResources.flash_card);
		View front = card.findViewById(IdResources.flash_card_front);
		View back = card.findViewById(IdResources.flash_card_back);
		assertEquals(View.VISIBLE, front.getVisibility());
		assertEquals(View.GONE, back.getVisibility());
		assertEquals(0xFFFFF9C4, ((android.graphics.drawable.ColorDrawable) front.getBackground()).getColor());
		assertEquals(0xFFFFFFFF, ((TextView) back).getCurrentTextColor());

		// Two quick taps before idling still end on the back, so the second tap does not undo the
		// first flip.
		card.performClick();
		card.performClick();
		Screens.idleFor(1000);
		assertEquals(View.GONE, front.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		assertTrue(card.showingBack);

		card.performClick();
		Screens.idleFor(1000);
		assertEquals(View.VISIBLE, front.getVisibility());
		assertEquals(View.GONE, back.getVisibility());
	}

	private static int heightAt(TextView view, int width) {
		// Lays the text out at the given width with the button's own paint, no extra line spacing
		// and font padding included, giving the height the text needs.
		return new StaticLayout(view.getText(), view.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true)
				.getHeight();
	}

	@Test
	public void longTextShrinksToFitButNotBelowTheMinimum() {
		Activity activity = host();
		FrameLayout frame = new FrameLayout(activity);
		activity.setContentView(frame);
		QuizAutoResizeTextButton button = new QuizAutoResizeTextButton(activity,
				Robolectric.buildAttributeSet().addAttribute(android.R.attr.textSize, "30px").build());
		frame.addView(button, new FrameLayout.LayoutParams(240, 90));
		float original = button.getTextSize();

		button.setAutoText("A rather long answer that cannot fit into this button at the size it starts with");
		Screens.idle();
		// The text area is the 240 x 90 px box minus the compound padding on each side.
		int width = button.getWidth() - button.getCompoundPaddingLeft() - button.getCompoundPaddingRight();
		int height = button.getHeight() - button.getCompoundPaddingTop() - button.getCompoundPaddingBottom();
		assertTrue(button.getTextSize() < original);
		assertTrue(button.getTextSize() >= 13f);
		assertTrue(heightAt(button, width) <= height);

		StringBuilder huge = new StringBuilder();
		// 40 repeats of a 19-character phrase make 760 characters, too many to fit at any allowed
		// size, so the size stops at exactly 13.
		for (int i = 0; i < 40; i++) {
			huge.append("far too many words ");
		}
		button.setAutoText(huge);
		Screens.idle();
		assertEquals(13f, button.getTextSize(), 0.0f);

		// Short text returns to the original 30px size rather than keeping the shrunken one.
		button.setAutoText("Short");
		Screens.idle();
		assertEquals(original, button.getTextSize(), 0.0f);
	}
}
