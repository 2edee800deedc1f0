package com.velronix.quizlibrary.model;

/**
 * An enum for the valid kinds of quiz questions
 */
public enum QuizType {
    /**
     * Declaration order fixes each constant's ordinal(), so inserting or reordering constants
     * changes those values.
     */
    QUIZ_TYPE_SIMPLE_QUESTION_ANSWER,
    QUIZ_TYPE_SIMPLE_QUESTION_ANSWER_REVERSED,
    QUIZ_TYPE_FLASH_CARD,
    QUIZ_TYPE_QUESTIONS_WITH_SET_ANSWERS,
    QUIZ_TYPE_SPELLING_PICK_CORRECT_WORD
}
