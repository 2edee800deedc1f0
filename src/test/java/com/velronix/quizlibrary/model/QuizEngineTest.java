/*
 * Checks that QuizEngine counts each question as missed at most once, however many wrong answers
 * it gets before the right one.
 */
package com.velronix.quizlibrary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velronix.quizlibrary.quiz.impl.ShuffledQuestion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizEngineTest {

	@After
	public void resetEngine() {
		QuizEngine.reset();
	}

	@Test
	public void eachMissedQuestionIsListedOnceEvenAfterARetry() {
		List<Question> questions = new ArrayList<Question>();
		for (int i = 0; i < 2; i++) {
			questions.add(new ShuffledQuestion("q" + i, new ArrayList<String>(Arrays.asList("right", "wrong")), 0));
		}
		QuizEngine engine = QuizEngine.createInstance(questions);
		engine.start(2);
		for (int i = 0; i < 2; i++) {
			Question q = engine.nextQuestion();
			// With two answers, 1 - index is always the wrong one; the index is read from the
			// question rather than assumed to be 0.
			int wrong = 1 - q.getCorrectIndex();
			assertFalse(engine.answer(wrong));
			engine.answer(wrong);
			assertTrue(engine.answer(q.getCorrectIndex()));
		}
		// Two wrong answers on each question still count once each, giving 2 incorrect beside 2
		// correct.
		assertEquals(2, engine.getNumIncorrect());
		assertEquals(2, engine.getNumCorrect());
	}
}
