/*
 * Starts the activity bound to the show-incorrect action without finishing the results screen, so
 * back returns to it.
 */
package com.velronix.quizlibrary;

import android.content.Intent;
import android.view.View;

class ShowIncorrectListener implements View.OnClickListener{

	final QuizResultsActivity activity;
	
	ShowIncorrectListener(QuizResultsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent showIncorrectIntent = new Intent(
				QuizLibraryConstants.actionShowIncorrect);
		activity.startActivity(showIncorrectIntent);
	}
	
}
