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
     * @param category the category to return, 0 for all
     * @return a list of questions
     */
    ArrayList getQuestions(int limit, int category);

    /**
     * Retrieves a list of questions for a given category
     *
     * @param limit number of questions to return
     * @param category the category to return, 0 for all
     * @param table the table to read
     * @return a list of questions
     */
    ArrayList getQuestionsFiltered(int limit, int category, String table);

    /**
     * Retrieves a list of questions by quiz type and category
     *
     * @param type of quiz questions to return
     * @param limit number of questions to return
     * @param category the category to return, 0 for all
     * @param language the language of the simple question tables, null for the base table
     * @return a list of questions
     */
    ArrayList getQuestionsOfType(QuizType type, int limit, int category, String language);

    /**
     * Resets the provider
     */
    void reset();

    /**
     * Finish working with questions
     */
    void close();
}
