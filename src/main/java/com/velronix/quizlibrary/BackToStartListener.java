/*
 * On a click in the results screen, starts the activity bound to the start action and then
 * finishes the owning results activity, so back does not return to the results.
 */
package com.velronix.quizlibrary;

import android.content.Intent;
import android.view.View;

class BackToStartListener implements View.OnClickListener{

	final QuizResultsActivity activity;
	
	BackToStartListener(QuizResultsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent backToStartIntent = new Intent(
				QuizLibraryConstants.actionStart);
		backToStartIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		backToStartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(backToStartIntent);
		activity.finish();
	}
}
