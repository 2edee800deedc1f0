/*
 * Dismisses a dialog by cancelling it; the quit dialog uses it for No, leaving the quiz running.
 */
package com.velronix.quizlibrary;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{

	final QuestionActivity activity;
	
	CancelDialogListener(QuestionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
