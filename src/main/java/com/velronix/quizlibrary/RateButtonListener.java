/*
 * Logs a tracker event for the tap, then has the start activity open the store page so the user
 * can rate the app.
 */
package com.velronix.quizlibrary;

import android.view.View;

class RateButtonListener implements View.OnClickListener {
	
	final StartActivity activity;
	
	RateButtonListener(StartActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		QuizLibraryConstants.sessionTracker.logEvent(this.activity, "rate button on start");
		activity.rateApp();			
	}
}
