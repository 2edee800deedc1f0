/*
 * Opens a new pie chart dialog on each click, passing the results activity as both owner and
 * context.
 */
package com.velronix.quizlibrary;

import android.view.View;

class PieChartClickListener implements View.OnClickListener{

	final QuizResultsActivity resultsActivity;
	
	PieChartClickListener(QuizResultsActivity activity){
		super();
		resultsActivity = activity;
	}
	
	
	@Override
	public void onClick(View v) {
		new PieChartDialog(resultsActivity, resultsActivity).show();
	}

}
