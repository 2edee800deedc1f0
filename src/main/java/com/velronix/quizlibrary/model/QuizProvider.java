package com.velronix.quizlibrary.model;

import java.util.ArrayList;

/**
 * An independent way to obtain questions for a quiz
 */
public interface QuizProvider {
    /**
     * Retrieves a list of questions
     *
     * @param limit number of questions to return
     * @param doDelete delete flag
     * @return a list of questions
     */
    ArrayList getQuestions(int limit, int doDelete);

    /**
     * Retrieves a list of questions for a given category
     *
     * @param category just the categories to return
     * @param limit number of questions to return
     * @param doDelete delete flag
     * @return a list of questions
     */
    ArrayList getQuestionsFiltered(int limit, int doDelete, String category);

    /**
     * Retrieves a list of questions by quiz type and category
     *
     * @param type of quiz questions to return
     * @param category just the categories to return
     * @param limit number of questions to return
     * @param doDelete delete flag
     * @return a list of questions
     */
    ArrayList getQuestionsOfType(QuizType type, int limit, int doDelete, String category);

    /**
     * Resets the provider
     */
    void reset();

    /**
     * Finish working with questions
     */
    void close();
}
