package com.velronix.quizlibrary.model;

import com.velronix.quizlibrary.QuizUtils;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * An engine for asking questions in a quiz.  Note that it is a singleton
 * and will survive fragment changes.  Also note that you will need to call {@link #reset}
 * when you are finished using it.
 */
public class QuizEngine {
    /**
     * Holds the single engine. It stays non-null until reset(), so createInstance() ignores any
     * new list until then.
     */
    private static QuizEngine instance = null;
    private List<Question> questions = new ArrayList<Question>();
    private int numAsked = 0;
    private int totalQuestions = 0;
    private int currentIndex = -1;
    private int numCorrect = 0;
    private boolean answered = false;
    private boolean missed = false;
    private BitSet usedIndices = null;
    private Random random;
    private int selectedIndex = -1;
    private List<Map<String, Object>> incorrectAnswers = new ArrayList<Map<String, Object>>();

    /**
     * Null elements are dropped. A list with no non-null questions throws, so the engine always
     * holds at least one question.
     */
    private QuizEngine(List questionList) {
        if (questionList == null) {
            throw new NullPointerException("No questions");
        }
        for (Object q : questionList) {
            if (q != null) {
                questions.add((Question)q);
            }
        }
        if (questions.size() == 0) {
            throw new InvalidParameterException();
        }
        // The time-seeded generator is shared through getRandom(); nextQuestion() uses
        // Math.random() instead.
        random = new Random(System.currentTimeMillis());
        usedIndices = new BitSet(questions.size());
    }

    /**
     * @return the instance or null
     * @see #createInstance
     */
    public static QuizEngine getInstance() {
        return instance;
    }

    /**
     * @param list a list of questions to ask
     * @return instance of the QuizEngine
     */
    public static QuizEngine createInstance(List list) {
        if (instance == null) {
            instance = new QuizEngine(list);
        }
        return instance;
    }

    /**
     * Resets the instance
     */
    public static void reset() {
        QuizUtils.logDebug("reset QuizEngine");
        instance = null;
    }

    /**
     * Prepares for the initial question from nextQuestion()
     *
     * @param num number of questions to ask
     * @return actual number of questions to be asked, maybe less than num
     * @see #nextQuestion
     */
    public int start(int num) {
        // Caps the game at the number of questions available. For example, start(10) with 6
        // questions returns 6. Until start() runs, totalQuestions is 0 and nextQuestion() returns
        // null.
        totalQuestions = Math.min(num, questions.size());
        numAsked = 0;
        numCorrect = 0;
        answered = false;
        usedIndices.clear();
        incorrectAnswers.clear();
        return totalQuestions;
    }

    /**
     * Used to generate randomized indices or algorithms about questions or answers.  Note that it is
     * the same instance.  You can also use it if you wish.
     *
     * @return an instance of the random generator used in the engine
     */
    public Random getRandom() {
        return random;
    }

    /**
     * Give a question an answer.
     *
     * @param answerIndex choice picked for the current question
     * @throws IllegalArgumentException on invalid answer index
     * @return true on correct answer, false otherwise
     * @see #getCurrentQuestion
     */
    public boolean answer(int answerIndex) {
        boolean correct = false;
        Question currentQuestion = getCurrentQuestion();
        assert currentQuestion != null;
        if (answerIndex >= currentQuestion.getAnswers().size()) {
            throw new IllegalArgumentException("Invalid answer picked");
        }
        if (answerIndex == currentQuestion.getCorrectIndex()) {
            // The answered flag makes sure repeated correct answers to the same question are
            // counted once.
            if (! answered) {
                numCorrect++;
            }
            answered = true;
            correct = true;
        }
        else if (! answered && ! missed) {
            // The missed flag lists a question's wrong answers once.
            missed = true;
            Map<String, Object> incorrectAnswerData = new HashMap<String, Object>();
            incorrectAnswerData.put("question", currentQuestion.getText());
            Object choice = currentQuestion.getAnswers().get(currentQuestion.getCorrectIndex());
            incorrectAnswerData.put("correct_answer", choice);
            Object incorrect = currentQuestion.getAnswers().get(answerIndex);
            incorrectAnswerData.put("incorrect_answer", incorrect);
            QuizUtils.logDebug("Question: " + incorrectAnswerData.get("question"));
            QuizUtils.logDebug("Answer: " + incorrectAnswerData.get("correct_answer"));
            incorrectAnswers.add(incorrectAnswerData);
        }
        return correct;
    }

    /**
     * @return number of correct answers
     */
    public int getNumCorrect() {
        return numCorrect;
    }

    /**
     * @return number of incorrect answers
     */
    public int getNumIncorrect() {
        QuizUtils.logDebug("getNumIncorrect: " + incorrectAnswers.size());
        return incorrectAnswers.size();
    }

    /**
     * @return number of questions in the game
     */
    public int getNumQuestions() {
        return totalQuestions;
    }

    /**
     * Get the next question, otherwise null on game is over
     *
     * @return the next question or null
     */
    public Question nextQuestion() {
        Question ret = null;
        // The loop below ends because numAsked < totalQuestions <= questions.size(), which leaves
        // at least one unused index.
        if (numAsked != totalQuestions) {
            int index = -1;
            do {
                index = (int)Math.floor(Math.random() * questions.size());
            } while (usedIndices.get(index));
            assert index >= 0 && index < questions.size();
            usedIndices.set(index);
            currentIndex = index;
            numAsked++;
            // Clearing the flags lets the new question count toward numCorrect and the
            // incorrect answers once.
            answered = false;
            missed = false;
            ret = questions.get(index);
        }
        return ret;
    }

    /**
     * @return current question or null
     */
    public Question getCurrentQuestion() {
        Question q = null;
        if (questions != null && currentIndex != -1) {
            q = questions.get(currentIndex);
        }
        return q;
    }

    /**
     * Each Map has the keys question, correct_answer and incorrect_answer.
     *
     * @return A list of Maps containing questions that were answered incorrect
     * @see #getCurrentQuestion
     * @see #getNumIncorrect
     */
    public List getIncorrectAnswers() {
        // Returns the live internal list, which start() clears.
        return incorrectAnswers;
    }
}
