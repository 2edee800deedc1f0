/*
 * Starts the quiz screen that a chooser button stands for, passing along that button's config.
 */
package com.velronix.quizlibrary;

import android.content.Intent;
import android.view.View;

/**
 * A quiz button in the chooser: opens the question screen, or the timed one, with its config,
 * and finishes the chooser.
 */
class LaunchQuizListener implements View.OnClickListener {

	final ChooseQuizActivity activity;
	final QuizConfigParcelable config;
	final boolean timed;

	LaunchQuizListener(ChooseQuizActivity activity, QuizConfigParcelable config, boolean timed) {
		this.activity = activity;
		this.config = config;
		this.timed = timed;
	}

	@Override
	public void onClick(View v) {
		// The untimed path leaves starting the screen to launchQuizScreen.
		if (!timed) {
			activity.launchQuizScreen(config);
			return;
		}
		Intent intent = new Intent(activity, TimedQuestionActivity.class);
		// The question screen's intent carries its QuizConfigParcelable under this key.
		intent.putExtra("config", config);
		activity.startActivity(intent);
		activity.finish();
	}
}
