package com.velronix.quizlibrary.model;

import java.util.List;

/**
 * Abstraction for questions so multiple question "types" can exist in the same list.
 */
public interface Question {
    /**
     * @return question text
     * @see #getAnswers()
     */
    public String getText();

    /**
     * @return a list of answers for this question
     * @see #getText()
     */
    public List getAnswers();

    /**
     * @return index of the correct answer in getAnswers()
     * @see #getAnswers()
     */
    public int getCorrectIndex();
}
