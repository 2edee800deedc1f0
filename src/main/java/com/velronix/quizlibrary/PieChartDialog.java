/*
 * Title-less dialog showing the pie chart layout; a tap anywhere on its root layout dismisses it.
 */
package com.velronix.quizlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class PieChartDialog extends Dialog implements View.OnClickListener{

	private View rootView;
	
	final QuizResultsActivity activity;
	
	public PieChartDialog(QuizResultsActivity activity, Context context) {
		super(context);
		this.activity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutResources.pie_chart_dialog);	
		rootView = findViewById(IdResources.pie_chart_dialog_layout_root);
		// If the layout lacks this id, no click listener is set and taps do nothing.
		if (rootView != null) {
			rootView.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == rootView) {
			this.dismiss();
		}
	}

	
	
}
