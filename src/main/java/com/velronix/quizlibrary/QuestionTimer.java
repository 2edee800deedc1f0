/*
 * Counts down a timed question session. On each tick it writes the time left into the activity,
 * and when time runs out it ends the session.
 */
package com.velronix.quizlibrary;

import android.os.CountDownTimer;

class QuestionTimer extends CountDownTimer {
	
	final TimedQuestionActivity activity;
	
	QuestionTimer(TimedQuestionActivity activity, long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval); 
		this.activity = activity;
	}
	
	@Override
	public void onFinish() {
		activity.onSessionEnded();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (activity.timerText != null) {
			// This only happens while timerText exists.
			activity.millisLeft = (int)millisUntilFinished;
			// For example, with 30500 ms left, 30500/1000 gives 30 and the label shows "00:30".
			// The stored millisLeft is the value the activity saves when it is recreated.
			activity.timerText.setText("00:" + String.format("%02d", activity.millisLeft/1000));
		}			
	}
}
