/*
 * Opens a new AboutDialog on each click, passing the activity as both its owner and its context.
 */
package com.velronix.quizlibrary;

import android.view.View;

class AboutButtonListener implements View.OnClickListener {
	
	final StartActivity activity;
	
	AboutButtonListener(StartActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AboutDialog about = new AboutDialog(activity, activity);
		about.show();
	}
}
