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
			// This only happens while timerText exists.
			question.millisLeft = (int)millisUntilFinished;
			// Example: 12400 ms becomes 12400/1000 = 12, shown as "00:12".
			question.timerText.setText("00:" + String.format("%02d", question.millisLeft/1000));
		}			
	}
}
