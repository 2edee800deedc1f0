/*
 * Drives the timed quiz screen under Robolectric: its three-orb start countdown, the per-second
 * clock, answer marking, the stop overlay and the results launch when time runs out, and resuming
 * the clock after recreation. Every assertion is tied to time elapsed through Screens.idleFor, so
 * the timings below add up across each test.
 */
package com.velronix.quizlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velronix.quizlibrary.model.QuizEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TimedQuizTest {

	@Before
	public void loadInline() {
		// Inline AsyncTask execution keeps background loading in step with the test, and resetting
		// QuizEngine keeps one test's quiz out of the next.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		QuizEngine.reset();
	}

	@After
	public void resetEngine() {
		QuizEngine.reset();
	}

	private static int orb(Activity timed, int id) {
		// Returns the resource id the orb's drawable was created from, so a colour change shows up
		// as a different DrawableResources id.
		return shadowOf(((ImageView) timed.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String timer(Activity timed) {
		return ((TextView) timed.findViewById(IdResources.timer_value)).getText().toString();
	}

	@Test
	public void orbsCountdownAnswersThenTimesUpOpensScoreResults() throws Exception {
		TimedQuestionActivity timed = QuestionQuizTest.<TimedQuestionActivity>startQuiz("Beat the clock").get();
		View overlay = timed.findViewById(IdResources.start_overlay);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals(DrawableResources.grey_orb, orb(timed, IdResources.left_orb));
		// Each 1000 ms turns the next orb green, left to right; 500 ms after the third, the start
		// overlay hides with 31 s on the clock.
		Screens.idleFor(1000);
		assertEquals(DrawableResources.green_orb, orb(timed, IdResources.left_orb));
		assertEquals(DrawableResources.grey_orb, orb(timed, IdResources.middle_orb));
		Screens.idleFor(1000);
		assertEquals(DrawableResources.green_orb, orb(timed, IdResources.middle_orb));
		assertEquals(DrawableResources.grey_orb, orb(timed, IdResources.right_orb));
		Screens.idleFor(1000);
		assertEquals(DrawableResources.green_orb, orb(timed, IdResources.right_orb));
		Screens.idleFor(500);
		assertEquals(View.GONE, overlay.getVisibility());
		assertEquals("00:31", timer(timed));
		assertEquals(timed.getString(StringResources.choose_the_correct_word), QuestionQuizTest.shown(timed, IdResources.text_question));

		int correct = QuestionQuizTest.correctSlot(timed);
		// (correct + 1) % 4 is always a wrong slot, wrapping 3 round to 0; the correct slot's mark
		// still gains a left drawable.
		timed.findViewById(QuestionQuizTest.BUTTONS[(correct + 1) % 4]).performClick();
		assertTrue(((TextView) timed.findViewById(QuestionQuizTest.MARKS[correct])).getCompoundDrawables()[0] != null);
		Screens.idleFor(1000);
		assertEquals("00:30", timer(timed));

		// From 00:30, 30 s more shows the stop overlay, and the activity finishes only 2000 ms
		// later, opening the results with the pie extra set false.
		Screens.idleFor(30000);
		assertEquals(View.VISIBLE, timed.findViewById(IdResources.stop_overlay).getVisibility());
		assertFalse(timed.isFinishing());
		Screens.idleFor(2000);
		assertTrue(timed.isFinishing());
		Intent results = Screens.nextStarted();
		assertEquals(QuizLibraryConstants.actionShowResults, results.getAction());
		assertFalse(results.getBooleanExtra("pie", true));
	}

	@Test
	public void recreationResumesFromTheTimeLeft() throws Exception {
		ActivityController<TimedQuestionActivity> controller = QuestionQuizTest.startQuiz("Beat the clock");
		// 3500 ms of countdown plus 10000 ms of play leaves 00:21 of the 31 s.
		Screens.idleFor(3500 + 10000);
		assertEquals("00:21", timer(controller.get()));
		controller.recreate();
		TimedQuestionActivity timed = controller.get();
		assertEquals(View.GONE, timed.findViewById(IdResources.start_overlay).getVisibility());
		Screens.idle();
		// Recreation may land either side of a tick, so 00:21 or 00:20 is accepted.
		assertTrue(timer(timed), timer(timed).matches("00:2[01]"));
		// Time runs out between 20000 and 21500 ms after recreation, showing the clock resumed
		// from the time left rather than restarting at 31 s.
		Screens.idleFor(20000);
		assertEquals(View.GONE, timed.findViewById(IdResources.stop_overlay).getVisibility());
		Screens.idleFor(1500);
		assertEquals(View.VISIBLE, timed.findViewById(IdResources.stop_overlay).getVisibility());
	}
}
