/*
 * Wraps a question's text and answers by moving the correct answer to a random slot among the
 * shuffled wrong answers, and records that slot so getCorrectIndex matches getAnswers.
 */
package com.velronix.quizlibrary.quiz.impl;

import com.velronix.quizlibrary.model.Question;

import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.List;

/**
 * Randomizes the answers to a question, keeping track of correct answer
 */
public class ShuffledQuestion implements Question {
    private String questionText;
    private List answers;
    private int correctIndex;

    public ShuffledQuestion(String question, List potentialAnswers, int correctAnswerIndex) {
        // An out-of-range index is rejected before the list is changed.
        if (correctAnswerIndex < 0 || correctAnswerIndex >= potentialAnswers.size()) {
            throw new InvalidParameterException();
        }
        questionText = question;
        // The correct answer is taken out first so the shuffle mixes only the wrong ones; the
        // caller's list is reordered in place and kept, not copied.
        String correctAnswer = (String) potentialAnswers.remove(correctAnswerIndex);
        Collections.shuffle(potentialAnswers);
        // Any slot from 0 to the remaining size is possible, including the end: with four answers,
        // three remain and the index is 0 to 3.
        correctIndex = (int) (Math.random() * (potentialAnswers.size() + 1));
        potentialAnswers.add(correctIndex, correctAnswer);
        answers = potentialAnswers;
    }

    @Override
    public String getText() {
        return questionText;
    }

    @Override
    public List getAnswers() {
        return answers;
    }

    @Override
    public int getCorrectIndex() {
        return correctIndex;
    }
}
