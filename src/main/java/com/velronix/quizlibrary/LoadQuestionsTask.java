/*
 * Loads questions off the main thread and then starts the quiz. doInBackground asks the activity
 * to query the provider and builds the shared QuizEngine from the result; if that throws, the
 * error is logged and the activity finished. onPostExecute runs on the main thread, closes the
 * provider, hides the loading view and shows the first question.
 */
package com.velronix.quizlibrary;

import android.os.AsyncTask;

import com.velronix.quizlibrary.model.Question;
import com.velronix.quizlibrary.model.QuizEngine;
import com.velronix.quizlibrary.model.QuizProvider;

import java.security.InvalidParameterException;
import java.util.ArrayList;

final class LoadQuestionsTask extends AsyncTask<Void, Void, Void> {

	final QuestionActivity activity;
	
	final private QuizProvider database;
	final private QuizConfigParcelable config;
	
	public LoadQuestionsTask(QuestionActivity activity, QuizConfigParcelable config, QuizProvider database){
		this.activity = activity;
		this.config = config;
		this.database = database;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		ArrayList questions = activity.loadQuestions(config, database);
		try {
			QuizEngine.createInstance(questions);
		} catch (NullPointerException e) {
			QuizUtils.logError("No questions");
			activity.finish();
		} catch (InvalidParameterException e) {
			QuizUtils.logError("No valid questions");
			activity.finish();
		}
		return null;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// This task makes no further use of the provider after loading.
		database.close();
		
		activity.hideLoadingContainer();
		
		QuizEngine engine = QuizEngine.getInstance();
		// No engine: creation failed above and the activity is already finishing.
		if (engine == null) {
			return;
		}
		// Starting the engine with the configured count and then asking for the next question
		// yields the first one; null sends the user to the quit dialog through onBackPressed.
		engine.start(config.questionCount);
		Question currentQuestion = engine.nextQuestion();
		if (currentQuestion != null) {
			activity.showQuestion(currentQuestion);
		} else {
			activity.onBackPressed();
		}
	}

}
