/*
 * Checks the start screen reached through the launcher intent: its four buttons, the About dialog,
 * the two store links and the chooser that Start opens. The button helper finds a button by the
 * start of its label, checking the separate Start button first and then the list holding the
 * others. The store test swaps the shared session tracker for one that records events, and puts a
 * no-op hook back afterwards.
 */
package com.velronix.quizlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velronix.quizlibrary.quiz.impl.NoOpActivityHook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	private Activity launchStart() throws ClassNotFoundException {
		// Limiting the intent to this app's package means only its own launcher activity resolves.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(Screens.app().getPackageName());
		return Screens.launch(launcher).get();
	}

	private Button button(Activity start, String label) {
		Button start0 = (Button) start.findViewById(IdResources.start_quiz_button);
		if (start0.getText().toString().startsWith(label)) {
			return start0;
		}
		LinearLayout list = (LinearLayout) start.findViewById(IdResources.button_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			Button b = (Button) list.getChildAt(i);
			if (b.getText().toString().startsWith(label)) {
				return b;
			}
		}
		throw new AssertionError("no button " + label);
	}

	@Test
	public void launcherShowsFourLabelledButtonsWithIcons() throws Exception {
		Activity start = launchStart();
		assertTrue(start instanceof StartActivity);
		for (String label : new String[] {"Start", "Rate this app", "More apps", "About"}) {
			Button b = button(start, label);
			assertTrue(b.isShown());
			assertNotNull(label + " icon", b.getCompoundDrawables()[0]);
		}
		// Start sits outside button_list, so the list holds only the other three.
		assertEquals(3, ((LinearLayout) start.findViewById(IdResources.button_list)).getChildCount());
	}

	@Test
	public void aboutOpensDialogAndOkClosesIt() throws Exception {
		Activity start = launchStart();
		button(start, "About").performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		// The about text is read as the first child of the OK button's parent.
		TextView text = (TextView) ((android.view.ViewGroup) about.findViewById(IdResources.about_dialog_ok_button).getParent()).getChildAt(0);
		assertEquals(Screens.app().getString(StringResources.about_text), text.getText().toString());
		about.findViewById(IdResources.about_dialog_ok_button).performClick();
		assertFalse(about.isShowing());
	}

	@Test
	public void rateAndMoreAppsLogThenOpenTheStore() throws Exception {
		final List<String> events = new ArrayList<String>();
		// The tracker is a static field, so it is restored in finally to keep later tests from
		// logging into this list.
		QuizLibraryConstants.sessionTracker = new NoOpActivityHook() {
			@Override
			public void logEvent(Activity a, String event) {
				events.add(event);
			}
		};
		try {
			Activity start = launchStart();
			// Drains anything the launch queued, so the next reads return the intents from the
			// clicks.
			Screens.nextStarted();
			button(start, "Rate this app").performClick();
			Intent rate = Screens.nextStarted();
			assertEquals(Intent.ACTION_VIEW, rate.getAction());
			assertEquals(Uri.parse("market://details?id=com.velronix"), rate.getData());
			button(start, "More apps").performClick();
			Intent more = Screens.nextStarted();
			assertEquals(Uri.parse("market://search?q=pub:Sample+Studio"), more.getData());
			// One event per click, in click order.
			assertEquals("[rate button on start, more apps button on start]", events.toString());
		} finally {
			QuizLibraryConstants.sessionTracker = new NoOpActivityHook();
		}
	}

	@Test
	public void startOpensTheChooser() throws Exception {
		Activity start = launchStart();
		button(start, "Start").performClick();
		Intent choose = Screens.nextStarted();
		assertEquals(QuizLibraryConstants.actionChooseQuizToPlay, choose.getAction());
		assertTrue(Screens.launch(choose).get() instanceof ChooseQuizActivity);
		// Launching the chooser starts nothing further.
		assertNull(Screens.nextStarted());
	}
}
