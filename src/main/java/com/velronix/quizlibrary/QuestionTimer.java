package com.velronix.quizlibrary;

import android.os.CountDownTimer;

class QuestionTimer extends CountDownTimer {
	
	final TimedQuestionActivity question;
	
	QuestionTimer(TimedQuestionActivity question, long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval); 
		this.question = question;
	}
	
	@Override
	public void onFinish() {
		question.onSessionEnded();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (question.timerText != null) {
			// Stores milliseconds into secondsLeft. This only happens while timerText exists.
			question.secondsLeft = (int)millisUntilFinished;
			// Example: 12400 ms becomes 12400/1000 = 12, shown as "00:12".
			question.timerText.setText("00:" + String.format("%02d", question.secondsLeft/1000));
		}			
	}
}
