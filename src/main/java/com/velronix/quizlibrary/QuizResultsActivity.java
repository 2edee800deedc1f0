/*
 * Shows the finished quiz's score from the shared QuizEngine, either as a pie chart or as a
 * progress bar with score and percentage, chosen by the boolean "pie" extra. One button returns to
 * the start screen and finishes this activity; another opens the incorrect answers and keeps it.
 * Session tracking follows the activity's start and stop.
 */
package com.velronix.quizlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.velronix.quizlibrary.model.QuizEngine;

public class QuizResultsActivity extends Activity {

	protected Button backToStartButton = null;
	protected Button showIncorrectButton = null;

	protected View.OnClickListener backToStartListener = new BackToStartListener(
			this);

	/**
	 * Back goes to the start screen, since the question screen finished itself when opening
	 * results.
	 */
	@Override
	public void onBackPressed() {
		// Return to the start screen
		Intent backToStartIntent = new Intent(
				QuizLibraryConstants.actionStart);
		backToStartIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		backToStartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backToStartIntent);
		finish();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set the source of the view
		setContentView(LayoutResources.quizscreenquizend);

		this.backToStartButton = (Button) findViewById(IdResources.button_back_to_start);
		if (backToStartButton != null) {
			backToStartButton.setHapticFeedbackEnabled(true);
			backToStartButton.setOnClickListener(backToStartListener);
		}

		QuizEngine engine = QuizEngine.getInstance();

		this.showIncorrectButton = (Button) findViewById(IdResources.button_show_incorrect);
		// With no engine the button keeps its layout state and gets no listener; with zero
		// incorrect answers it is hidden.
		if (showIncorrectButton != null && engine != null) {
			if (engine.getNumIncorrect() == 0) {
				showIncorrectButton.setVisibility(View.INVISIBLE);
			} else {
				showIncorrectButton.setHapticFeedbackEnabled(true);
				showIncorrectButton
						.setOnClickListener(new ShowIncorrectListener(this));
			}
		}
		// Counts fall back to zero when no engine exists.
		int numberCorrect = engine == null ? 0 : engine.getNumCorrect();
		int numberIncorrect = engine == null ? 0 : engine.getNumIncorrect();

		((TextView) findViewById(IdResources.results_number_correct)).setText(Integer
				.toString(numberCorrect));
		((TextView) findViewById(IdResources.results_number_incorrect)).setText(Integer
				.toString(numberIncorrect));

		boolean pie = true;
		Intent intent = getIntent();
		// Defaults to the pie view when the extra is absent; QuestionActivity sends true.
		pie = intent.getBooleanExtra("pie", pie);

		// The pie view hides score rows 3 and 4 and makes the chart clickable to open its dialog.
		if (pie) {
			TableRow row;
			row = (TableRow) findViewById(IdResources.score_table_row_3);
			if (row != null) {
				row.setVisibility(View.GONE);
			}
			row = (TableRow) findViewById(IdResources.score_table_row_4);
			if (row != null) {
				row.setVisibility(View.GONE);
			}
			View pieChart = findViewById(IdResources.pie_chart);
			if (pieChart != null) {
				pieChart.setVisibility(View.VISIBLE);
				pieChart.setOnClickListener(new PieChartClickListener(this));
			}


		} else {
			// Example: 7 correct and 3 incorrect give a bar of 7 out of 10 with secondary at 10,
			// and "70%" from round(700f / 10f); with no answers 0f / 0f is NaN, which Math.round
			// turns into 0, so "0%" shows.
			ProgressBar resultsBar = ((ProgressBar) findViewById(IdResources.results_progress_bar));
			resultsBar.setMax(numberCorrect + numberIncorrect);
			resultsBar.setProgress(numberCorrect);
			resultsBar.setSecondaryProgress(numberCorrect + numberIncorrect);
			((TextView) findViewById(IdResources.results_score_text)).setText(getResources()
					.getString(StringResources.score)
					+ " " + numberCorrect);
			((TextView) findViewById(IdResources.result_percentage_text))
					.setText(Math
							.round((float) (100 * numberCorrect)
									/ (float) (numberCorrect + numberIncorrect))
							+ "%");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		QuizLibraryConstants.sessionTracker.start(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		QuizLibraryConstants.sessionTracker.stop(this);
	}
}
