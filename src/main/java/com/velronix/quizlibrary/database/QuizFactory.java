package com.velronix.quizlibrary.database;

import android.content.Context;

import com.velronix.quizlibrary.model.QuizProvider;

/**
 * Creates an instance of the quiz question provider.
 */
public class QuizFactory {

    /**
     * Returns a new provider on every call; the caller owns it and should call close() when
     * finished.
     */
    public static QuizProvider createQuiz(Context context) {
        return new QuestionProvider(context);
    }
}
