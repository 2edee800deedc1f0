/*
 * Runs questions under a countdown. On a fresh start, three orb images change one second apart and
 * the start overlay is hidden at 3.5 s. After recreation, the overlay is skipped and a
 * QuestionTimer resumes from the saved millisLeft. QuestionTimer updates millisLeft and timerText
 * on each tick and calls onSessionEnded when done. onSessionEnded shows the stop overlay and
 * schedules the results.
 */
package com.velronix.quizlibrary;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TimedQuestionActivity extends QuestionActivity {

	private static final String EXTRA_TIME_LEFT = "timeLeft";
	
	/**
	 * Bound to the main looper in onCreate, so the orb, overlay and results tasks all run on the
	 * UI thread.
	 */
	private Handler handler;
	/**
	 * 31000 ms is the "00:31" shown at start.
	 */
	int millisLeft = 31000;

	private String instruction;
	/**
	 * Package-private so QuestionTimer can update the label. The timer checks it for null before
	 * writing.
	 */
	TextView timerText;
	View startOverlay, stopOverlay;
	LinearLayout questionLayout;
	private CountDownTimer timer;

	/**
	 * Keeps the new timer so that onSessionEnded and onDestroy can cancel it. Duration and
	 * interval are in milliseconds, and an interval of 1000 gives one tick per second.
	 */
	void startTimer(int duration, int interval){
		timer = new QuestionTimer(this, duration, interval);
		timer.start();
	}

	@Override
	protected void onSessionEnded(){
		// When the session ends before time runs out, cancelling stops a later onFinish from
		// calling this a second time.
		if(timer != null) {
			timer.cancel();	
		}
		stopOverlay.setVisibility(View.VISIBLE);
		// Leaves the stop overlay up for 2 s before ShowResultsTask runs.
		handler.postDelayed(new ShowResultsTask(this), 2000);
	}

	@Override
	protected void setQuestionText(String question){}

	@Override
	protected void setQuestionLayout() {
		setContentView(R.layout.quiz_screen_timed_question_screen);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		questionLayout = (LinearLayout)findViewById(R.id.question_screen_layout);

		
		View timerView = getLayoutInflater().inflate(R.layout.timer, null);

		// Index 0 makes the timer view the first child of the question layout.
		questionLayout.addView(timerView, 0);

		//instruction
		instruction = this.getResources().getString(R.string.choose_the_correct_word);
		questionText.displayText(instruction);

		timerText = (TextView)findViewById(R.id.timer_value);
		ImageView leftOrb = (ImageView)findViewById(R.id.left_orb);
        ImageView middleOrb = (ImageView)findViewById(R.id.middle_orb);
        ImageView rightOrb = (ImageView)findViewById(R.id.right_orb);
        startOverlay = findViewById(R.id.start_overlay);
        startOverlay.setOnClickListener(this);
        stopOverlay = findViewById(R.id.stop_overlay);
        stopOverlay.setOnClickListener(this);
		this.handler = new Handler(this.getMainLooper());
		if (savedInstanceState == null){
	        // Fresh start only: the orbs change at 1, 2 and 3 s and the overlay goes at 3.5 s, all
	        // counted from now.
	        handler.postDelayed(new GreenOrbUpdater(this, leftOrb), 1000);
	        handler.postDelayed(new GreenOrbUpdater(this, middleOrb), 2000);
	        handler.postDelayed(new GreenOrbUpdater(this, rightOrb), 3000);
	        handler.postDelayed(new HideOverlayTask(this), 3500);

			if (timerText != null) timerText.setText("00:31");
		}
		else{
			
			startOverlay.setVisibility(View.GONE);

			// The value comes from onSaveInstanceState. A missing key gives 0, which ends the
			// session at once.
			millisLeft = savedInstanceState.getInt(EXTRA_TIME_LEFT,  0);
			QuizUtils.logError("onCreate() savedInstanceState mTimeLeftSecs: " + millisLeft);			
			// Example: rotating during the 3.5 s intro saves the untouched 31000, so the restored
			// timer runs a full 31 s. A saved 12400 restarts the timer with about 12 s left.
			if (millisLeft > 0)
				startTimer(millisLeft, 1000);
			else {
				QuizUtils.logError("onCreate() showResults");
				onSessionEnded();
			}
		}
	}
		
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops onFinish from calling onSessionEnded on a destroyed activity.
		if (timer != null)
			timer.cancel();
		
	}

	@Override
	public void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		QuizUtils.logError("onRestoreInstanceState()");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    QuizUtils.logError("onSaveInstanceState() saving mTimeLeftSecs "+millisLeft);
	    outState.putInt(EXTRA_TIME_LEFT, millisLeft);		    
	}
		
	@Override
	public void onClick(View v) {
		// Taps on either overlay are swallowed and never reach the superclass handler. Every other
		// view, null included, is passed on.
		if (v == null || (v != startOverlay && v != stopOverlay)){

			super.onClick(v);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		QuizLibraryConstants.sessionTracker.onActivityStart(this);		
	}
	@Override
	public void onStop() {
		super.onStop();
		QuizLibraryConstants.sessionTracker.onActivityStop(this);
	}

}
