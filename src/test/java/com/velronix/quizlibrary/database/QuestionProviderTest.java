/*
 * Checks the question provider built by QuizFactory against the shipped database: counts per quiz
 * type and category, answer shape and slot spread, the copy of the database into app storage keyed
 * by version code, and refusal of a zero count. Each test calls reset before querying and close
 * afterwards, in a finally block where it must.
 */
package com.velronix.quizlibrary.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.velronix.quizlibrary.model.Question;
import com.velronix.quizlibrary.model.QuizProvider;
import com.velronix.quizlibrary.model.QuizType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuestionProviderTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static String correct(Question q) {
		// The text of the answer at the question's correct index.
		return (String) q.getAnswers().get(q.getCorrectIndex());
	}

	private static void assertFourDistinctAnswers(Question q) {
		// A set of size four means four distinct answer values, with no duplicates.
		assertEquals(4, new HashSet<Object>(q.getAnswers()).size());
	}

	@Test
	public void readsEveryQuizTypeFromTheShippedDatabase() {
		QuizProvider provider = QuizFactory.createQuiz(context);
		provider.reset();
		try {
			// 50 is above the total, so all 12 questions come back.
			List<Question> all = provider.getQuestions(50, 0);
			assertEquals(12, all.size());
			for (Question q : all) {
				// Every text carries a blank and no angle-bracket markup.
				assertTrue(q.getText(), q.getText().contains("_____") && !q.getText().contains("<"));
				assertFourDistinctAnswers(q);
			}
			// The correct answer can land in any of the four slots, the last one included.
			Set<Integer> slots = new HashSet<Integer>();
			// 20 draws of all 12 questions must between them put the correct answer in each of the
			// four slots, the last included.
			for (int i = 0; i < 20; i++) {
				for (Question q : (List<Question>) provider.getQuestions(50, 0)) {
					slots.add(q.getCorrectIndex());
				}
			}
			assertEquals(4, slots.size());
			// Category 2 holds three questions, and a limit of 2 caps the unfiltered query.
			List<Question> category2 = provider.getQuestionsFiltered(50, 2, "questions");
			assertEquals(3, category2.size());
			assertEquals(2, provider.getQuestionsFiltered(2, 0, "questions").size());
			for (Question q : category2) {
				if (q.getText().startsWith("He is afraid")) {
					assertTrue(q.getText(), Arrays.asList("He is afraid _____ spiders.", "He is afraid _____ the dark.",
							"He is afraid _____ dogs.").contains(q.getText()));
					assertEquals("of", correct(q));
				}
			}
			assertEquals(12, provider.getQuestionsFiltered(50, 0, "spelling_questions").size());
			assertEquals(3, provider.getQuestionsOfType(QuizType.QUIZ_TYPE_QUESTIONS_WITH_SET_ANSWERS, 50, 4, null).size());

			Map<String, String> synonyms = new HashMap<String, String>();
			String[] pairs = {"big", "large", "quick", "fast", "happy", "glad", "begin", "start", "small", "little", "angry", "cross"};
			// Even entries are words and odd entries their synonyms, giving six pairs.
			for (int i = 0; i < pairs.length; i += 2) {
				synonyms.put(pairs[i], pairs[i + 1]);
			}
			List<Question> simple = provider.getQuestionsOfType(QuizType.QUIZ_TYPE_SIMPLE_QUESTION_ANSWER, 50, 0, null);
			assertEquals(6, simple.size());
			for (Question q : simple) {
				// Simple questions show the word and expect its synonym; reversed ones show the
				// synonym and expect the word.
				assertEquals(synonyms.get(q.getText()), correct(q));
				assertFourDistinctAnswers(q);
			}
			List<Question> reversed = provider.getQuestionsOfType(QuizType.QUIZ_TYPE_SIMPLE_QUESTION_ANSWER_REVERSED, 3, 0, "en");
			assertEquals(3, reversed.size());
			for (Question q : reversed) {
				assertEquals(q.getText(), synonyms.get(correct(q)));
				assertFourDistinctAnswers(q);
			}
			List<Question> spelling = provider.getQuestionsOfType(QuizType.QUIZ_TYPE_SPELLING_PICK_CORRECT_WORD, 50, 0, null);
			assertEquals(4, spelling.size());
			for (Question q : spelling) {
				// Spelling questions have empty text and one of four words as the correct answer.
				assertEquals("", q.getText());
				assertTrue(Arrays.asList("necessary", "separate", "definitely", "receive").contains(correct(q)));
				assertFourDistinctAnswers(q);
			}
		} finally {
			provider.close();
		}
	}

	@Test
	public void databaseIsCopiedOncePerVersionCode() throws Exception {
		QuizProvider provider = QuizFactory.createQuiz(context);
		provider.reset();
		provider.close();
		// After the first reset the copy sits at the database path for test.db, with user_version
		// 1.
		SQLiteDatabase copy = SQLiteDatabase.openDatabase(context.getDatabasePath("test.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		assertEquals(1, DatabaseUtils.longForQuery(copy, "PRAGMA user_version", null));
		copy.execSQL("DELETE FROM questions WHERE category = 1");
		copy.close();

		// Under the same version code the edited copy is kept, so with category 1 deleted only 9
		// of 12 questions remain.
		provider.reset();
		assertEquals(9, provider.getQuestions(50, 0).size());
		provider.close();

		// Raising the package version code to 2 makes the next reset copy the database again,
		// restoring 12 questions and setting user_version to 2.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 2;
		provider.reset();
		assertEquals(12, provider.getQuestions(50, 0).size());
		provider.close();
		copy = SQLiteDatabase.openDatabase(context.getDatabasePath("test.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(2, DatabaseUtils.longForQuery(copy, "PRAGMA user_version", null));
		copy.close();
	}

	@Test(expected = IllegalArgumentException.class)
	public void askingForNoQuestionsIsRefused() {
		QuizProvider provider = QuizFactory.createQuiz(context);
		provider.reset();
		try {
			// A count of 0 throws IllegalArgumentException; the finally block still closes the
			// provider.
			provider.getQuestions(0, 0);
		} finally {
			provider.close();
		}
	}
}
