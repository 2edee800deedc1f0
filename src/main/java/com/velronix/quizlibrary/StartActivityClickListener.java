/*
 * Starts whichever activity handles the choose-quiz action, using the clicked view's context. It
 * keeps no state.
 */
package com.velronix.quizlibrary;

import android.content.Intent;
import android.view.View;

final class StartActivityClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(QuizLibraryConstants.actionChooseQuizToPlay);
		v.getContext().startActivity(intent);
	}
}
