/*
 * Logs a tracker event for the tap, then has the start activity open the more-apps store page.
 */
package com.velronix.quizlibrary;

import android.view.View;

class MoreAppsButtonListener implements View.OnClickListener {
	
	final StartActivity activity;
	
	MoreAppsButtonListener(StartActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		QuizLibraryConstants.sessionTracker.logEvent(activity, "more apps button on start");
		activity.openMoreApps();		
	}
}
