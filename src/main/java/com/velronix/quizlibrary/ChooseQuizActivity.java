/*
 * Builds a menu screen that stacks one auto-resizing button per quiz option and gives each a
 * launch listener carrying its own configuration. Buttons must be added after setContentView,
 * because addQuizButton looks the list up by id. The session tracker is shown and hidden in step
 * with the activity's start and stop.
 */
package com.velronix.quizlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

public class ChooseQuizActivity extends Activity {
	protected QuizAutoResizeTextButton addQuizButton(String buttonText) {
		LinearLayout quizList = (LinearLayout) this.findViewById(IdResources.choose_quiz_quiz_list);
		// With attach set to true, inflate returns the parent rather than the new view, so the
		// button is read back as the list's last child.
		this.getLayoutInflater().inflate(LayoutResources.quiz_menu_button_vertically_stacked, quizList, true);
		QuizAutoResizeTextButton newButton = (QuizAutoResizeTextButton)quizList.getChildAt(quizList.getChildCount() - 1);
		newButton.setHapticFeedbackEnabled(true);
		newButton.setAutoText(buttonText);
		return newButton;
	}

	protected void launchQuizScreen(QuizConfigParcelable config) {
		Intent intent = new Intent(QuizLibraryConstants.actionShowQuestion);
		intent.putExtra("config", config);
		this.startActivity(intent);
		// Finishing takes this menu off the back stack, so pressing Back from the quiz screen does
		// not return here.
		this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutResources.quiz_screen_choose_quiz);
		// The first config value matches each label's count (25, 35, 50); the last button reuses
		// 50 with a named question set and a true listener flag.
		addQuizButton(getString(StringResources.twenty_five_questions)).setOnClickListener(
				new LaunchQuizListener(this, new QuizConfigParcelable(25, 0, null, 0), false));
		addQuizButton(getString(StringResources.thirty_five_questions)).setOnClickListener(
				new LaunchQuizListener(this, new QuizConfigParcelable(35, 0, null, 0), false));
		addQuizButton(getString(StringResources.fifty_questions)).setOnClickListener(
				new LaunchQuizListener(this, new QuizConfigParcelable(50, 0, null, 0), false));
		addQuizButton(getString(R.string.beat_the_clock)).setOnClickListener(
				new LaunchQuizListener(this, new QuizConfigParcelable(50, 0, "spelling_questions", 0), true));
	}
	
	@Override
	public void onStart() {
		super.onStart();
    	QuizLibraryConstants.sessionTracker.show(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		QuizLibraryConstants.sessionTracker.hide(this);
	}
}
