/*
 * Runs the question screen end to end under Robolectric, reaching it as a user would, through the
 * chooser and the intents the app starts. Question loads run inline, and QuizEngine is reset
 * before and after each test because the screens and tests share that singleton. Helpers read the
 * text the buttons show to find which slot holds the correct answer. The tests then click answers,
 * Next, Back and dialog buttons, and check the flipper page, the marks, the progress bar and the
 * next screen started.
 */
package com.velronix.quizlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.velronix.quizlibrary.model.Question;
import com.velronix.quizlibrary.model.QuizEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionQuizTest {

	/**
	 * Index i of BUTTONS and of MARKS is the same answer slot: the buttons are clicked to answer,
	 * and the marks show the outcome afterwards.
	 */
	static final int[] BUTTONS = {IdResources.button_answer_1_image, IdResources.button_answer_2_image,
			IdResources.button_answer_3_image, IdResources.button_answer_4_image};
	static final int[] MARKS = {IdResources.answer1, IdResources.answer2, IdResources.answer3, IdResources.answer4};

	@Before
	public void loadInline() {
		// Background work runs inline, so once Screens.idle has run, the loaded questions are on
		// screen.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		QuizEngine.reset();
	}

	@After
	public void resetEngine() {
		QuizEngine.reset();
	}

	/** The text a view shows, without the space the fitter may append. */
	static String shown(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString().replace("\u3000", "");
	}

	/** 0-based slot of the button that shows the current question's correct answer. */
	static int correctSlot(Activity activity) {
		Question q = QuizEngine.getInstance().getCurrentQuestion();
		// Matches by text because the buttons may show the answers in a different order from
		// getAnswers. It throws when no button shows the correct answer.
		String correct = (String) q.getAnswers().get(q.getCorrectIndex());
		for (int i = 0; i < 4; i++) {
			if (shown(activity, BUTTONS[i]).equals(correct)) {
				return i;
			}
		}
		throw new AssertionError("correct answer not shown: " + correct);
	}

	/** Chooses the "25 questions" button in the chooser and starts the question screen it asks for. */
	static <T extends QuestionActivity> ActivityController<T> startQuiz(String label) throws Exception {
		Activity chooser = Screens.launch(new Intent(QuizLibraryConstants.actionChooseQuizToPlay)).get();
		LinearLayout list = (LinearLayout) chooser.findViewById(IdResources.choose_quiz_quiz_list);
		// Clicks every button whose text starts with label, so the label must pick out a single
		// quiz.
		for (int i = 0; i < list.getChildCount(); i++) {
			Button b = (Button) list.getChildAt(i);
			if (b.getText().toString().startsWith(label)) {
				b.performClick();
			}
		}
		// Each launch finishes the chooser, so this also proves a button was clicked.
		assertTrue(chooser.isFinishing());
		ActivityController<T> quiz = Screens.follow();
		// Lets the results the question load posted run before the screen is inspected.
		Screens.idle();
		return quiz;
	}

	@Test
	public void chooserOpensQuestionScreenWithDecodedQuestion() throws Exception {
		Activity chooser = Screens.launch(new Intent(QuizLibraryConstants.actionChooseQuizToPlay)).get();
		assertEquals(4, ((LinearLayout) chooser.findViewById(IdResources.choose_quiz_quiz_list)).getChildCount());

		QuestionActivity quiz = startQuiz("25 questions").get();
		assertEquals(QuestionActivity.class, quiz.getClass());
		QuizConfigParcelable config = quiz.getIntent().getParcelableExtra("config");
		// 25 questions are asked for, yet the engine below holds 12; the 50-question test also
		// ends after 12.
		assertEquals(25, config.questionCount);
		assertEquals(View.GONE, quiz.findViewById(IdResources.loading_progress_container).getVisibility());
		String question = shown(quiz, IdResources.text_question);
		// The shown question contains a blank of underscores and has no '<' left in it.
		assertTrue(question, question.contains("_____") && !question.contains("<"));
		List<String> answers = new ArrayList<String>();
		for (int id : BUTTONS) {
			answers.add(shown(quiz, id));
		}
		assertTrue(answers.containsAll(QuizEngine.getInstance().getCurrentQuestion().getAnswers()));
		assertEquals(12, QuizEngine.getInstance().getNumQuestions());
		// Next stays hidden until an answer is picked.
		assertEquals(View.INVISIBLE, quiz.findViewById(IdResources.next_button).getVisibility());
	}

	@Test
	public void answeringEveryQuestionMarksPicksAndEndsInPieResults() throws Exception {
		QuestionActivity quiz = startQuiz("50 questions").get();
		ViewFlipper flipper = (ViewFlipper) quiz.findViewById(IdResources.answer_flipper);
		ProgressBar progress = (ProgressBar) quiz.findViewById(IdResources.question_progress_bar);
		Button next = (Button) quiz.findViewById(IdResources.next_button);
		for (int n = 1; n <= 12; n++) {
			int correct = correctSlot(quiz);
			// Every third question is answered right (n 3, 6, 9 and 12), which gives the 4 correct
			// and 8 incorrect counted at the end. A wrong pick is the slot after the correct one,
			// so slot 3 wraps to 0.
			int chosen = n % 3 == 0 ? correct : (correct + 1) % 4;
			quiz.findViewById(BUTTONS[chosen]).performClick();
			assertEquals(View.VISIBLE, next.getVisibility());
			if (chosen == correct) {
				// Flipper page 2 follows a right pick; page 1, which shows the marks, follows a
				// wrong one.
				assertEquals(2, flipper.getDisplayedChild());
			} else {
				assertEquals(1, flipper.getDisplayedChild());
				TextView chosenMark = (TextView) quiz.findViewById(MARKS[chosen]);
				TextView correctMark = (TextView) quiz.findViewById(MARKS[correct]);
				assertNotNull(chosenMark.getCompoundDrawables()[0]);
				assertNotNull(correctMark.getCompoundDrawables()[0]);
				assertNotEquals(chosenMark.getCompoundDrawables()[0].getConstantState(),
						correctMark.getCompoundDrawables()[0].getConstantState());
				int chosenColor = ((ColorDrawable) chosenMark.getBackground()).getColor();
				int correctColor = ((ColorDrawable) correctMark.getBackground()).getColor();
				// Slot correct + 2 is neither the pick nor the correct one, so three different
				// colours are required.
				int otherColor = ((ColorDrawable) quiz.findViewById(MARKS[(correct + 2) % 4]).getBackground()).getColor();
				assertTrue(chosenColor != correctColor && chosenColor != otherColor && correctColor != otherColor);
			}
			// Secondary progress counts answered questions and primary progress counts right ones;
			// at n 7 they are 7 and 2.
			assertEquals(n, progress.getSecondaryProgress());
			assertEquals(n / 3, progress.getProgress());
			String before = shown(quiz, IdResources.text_question);
			next.performClick();
			// The last Next ends the quiz, so the flipper and the question text are not checked
			// after it.
			if (n < 12) {
				assertEquals(0, flipper.getDisplayedChild());
				assertNotEquals(before, shown(quiz, IdResources.text_question));
			}
		}
		assertTrue(quiz.isFinishing());
		Intent results = Screens.nextStarted();
		assertEquals(QuizLibraryConstants.actionShowResults, results.getAction());
		// The question screen asks for the pie, unlike the timed screen, which asks for score
		// mode.
		assertTrue(results.getBooleanExtra("pie", false));
		assertEquals(4, QuizEngine.getInstance().getNumCorrect());
		assertEquals(8, QuizEngine.getInstance().getNumIncorrect());
	}

	@Test
	public void backAsksToQuitNoStaysYesGoesToStart() throws Exception {
		QuestionActivity quiz = startQuiz("25 questions").get();
		// Empties the started queue so the later assertNull sees only what Back causes.
		Screens.nextStarted();
		quiz.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(quiz.getString(StringResources.exit_the_quiz),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the queued dialog work before the checks.
		Screens.idle();
		assertFalse(dialog.isShowing());
		assertFalse(quiz.isFinishing());
		assertNull(Screens.nextStarted());

		quiz.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertTrue(quiz.isFinishing());
		// The positive button starts an intent that resolves to StartActivity.
		assertTrue(Screens.launch(Screens.nextStarted()).get() instanceof StartActivity);
	}

	@Test
	public void unreadableDatabaseShowsCannotOpenAndOkGoesToStart() throws Exception {
		// A file where the databases folder belongs: the database can be neither copied nor opened.
		File databases = new File(Screens.app().getApplicationInfo().dataDir, "databases");
		// createNewFile returns true only when nothing was there, so this also checks that no
		// databases folder existed yet.
		assertTrue(databases.createNewFile());
		QuestionActivity quiz = startQuiz("25 questions").get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(quiz.getString(StringResources.cannot_open_database),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// The failed open leaves no engine behind.
		assertNull(QuizEngine.getInstance());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertTrue(quiz.isFinishing());
		assertEquals(QuizLibraryConstants.actionStart, Screens.nextStarted().getAction());
	}

	@Test
	public void recreationKeepsQuestionAnswersAndMarks() throws Exception {
		ActivityController<QuestionActivity> controller = startQuiz("25 questions");
		String question = shown(controller.get(), IdResources.text_question);
		List<String> answers = new ArrayList<String>();
		for (int id : BUTTONS) {
			answers.add(shown(controller.get(), id));
		}
		int correct = correctSlot(controller.get());
		int chosen = (correct + 1) % 4;

		// The first recreate, before any answer, checks that the answers keep their slots.
		controller.recreate();
		for (int i = 0; i < 4; i++) {
			assertEquals(answers.get(i), shown(controller.get(), BUTTONS[i]));
		}
		controller.get().findViewById(BUTTONS[chosen]).performClick();
		// The second recreate, after a wrong pick, must keep the result page, the marks and the
		// Next button.
		controller.recreate();

		QuestionActivity quiz = controller.get();
		assertEquals(question, shown(quiz, IdResources.text_question));
		assertEquals(1, ((ViewFlipper) quiz.findViewById(IdResources.answer_flipper)).getDisplayedChild());
		for (int i = 0; i < 4; i++) {
			assertEquals(answers.get(i), shown(quiz, MARKS[i]));
		}
		TextView correctMark = (TextView) quiz.findViewById(MARKS[correct]);
		TextView chosenMark = (TextView) quiz.findViewById(MARKS[chosen]);
		assertNotNull(correctMark.getCompoundDrawables()[0]);
		assertNotEquals(((ColorDrawable) correctMark.getBackground()).getColor(),
				((ColorDrawable) chosenMark.getBackground()).getColor());
		assertEquals(View.VISIBLE, quiz.findViewById(IdResources.next_button).getVisibility());
	}

	@Test
	public void configWithNoQuestionsLoadsNothing() throws Exception {
		Intent intent = new Intent(QuizLibraryConstants.actionShowQuestion);
		// With a questionCount of 0, nothing is loaded and no engine is made.
		intent.putExtra("config", new QuizConfigParcelable(0, 0, null, 0));
		Screens.launch(intent);
		Screens.idle();
		assertNull(QuizEngine.getInstance());

		// A category that no question has: the load finds none and the screen closes.
		intent.putExtra("config", new QuizConfigParcelable(25, 99, null, 0));
		Activity quiz = Screens.launch(intent).get();
		Screens.idle();
		assertNull(QuizEngine.getInstance());
		assertTrue(quiz.isFinishing());
	}
}
