/*
 * Gives tests one way to start screens. Intents are resolved against the manifest and built into
 * fully set-up activities. Started intents are read back from a queue, and the main looper runs
 * only when a test asks for it.
 */
package com.velronix.quizlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Test helper: starts screens the way the app does, by resolving their intents through the
 * manifest.
 */
final class Screens {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Resolves the intent as the system would and starts the activity it names.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> launch(Intent intent) throws ClassNotFoundException {
		ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
		// An intent with no matching intent filter fails here.
		if (info == null) {
			throw new AssertionError("nothing resolves " + intent);
		}
		// The cast is unchecked, so the caller's T must fit the resolved class or the caller gets
		// a ClassCastException.
		Class<T> cls = (Class<T>) Class.forName(info.activityInfo.name);
		// setup runs the activity through create, start and resume, and makes it visible.
		return Robolectric.buildActivity(cls, intent).setup();
	}

	/**
	 * The next intent that the app started, or null.
	 */
	static Intent nextStarted() {
		// Each call removes the intent it returns, so the next call sees a different one.
		return shadowOf(app()).getNextStartedActivity();
	}

	/**
	 * Starts what the app started last.
	 */
	static <T extends Activity> ActivityController<T> follow() throws ClassNotFoundException {
		Intent intent = nextStarted();
		if (intent == null) {
			throw new AssertionError("no activity was started");
		}
		return launch(intent);
	}

	static void idle() {
		// Runs the main-looper tasks that are due now, such as posted load results and dialog
		// clicks; idleFor also moves the clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
