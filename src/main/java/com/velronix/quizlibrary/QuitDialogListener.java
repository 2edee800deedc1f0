/*
 * Positive-button handler for the question-screen dialogs: cancels the dialog, opens the start
 * screen and finishes the question activity.
 */
package com.velronix.quizlibrary;

import android.content.DialogInterface;

class QuitDialogListener implements DialogInterface.OnClickListener{

	final QuestionActivity activity;
	
	QuitDialogListener(QuestionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.returnToStart();
		activity.finish();
	}
	
}
