/*
 * Tests the results and incorrect-answer screens against an engine filled directly, without going
 * through the question screen. play builds ten known questions and answers them, so the counts are
 * exact. results opens the results screen by its action, in pie or score mode. Native graphics let
 * colorAt draw the pie into a real bitmap and sample one pixel at a chosen angle.
 */
package com.velronix.quizlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velronix.quizlibrary.model.Question;
import com.velronix.quizlibrary.model.QuizEngine;
import com.velronix.quizlibrary.quiz.impl.ShuffledQuestion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * NATIVE graphics mode makes drawing into a Bitmap produce real pixels, which colorAt depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultsTest {

	@After
	public void resetEngine() {
		QuizEngine.reset();
	}

	/** Plays ten questions, "Question i" with correct answer "right i", the first `right` answered correctly. */
	private static void play(int right) {
		List<Question> questions = new ArrayList<Question>();
		for (int i = 0; i < 10; i++) {
			questions.add(new ShuffledQuestion("Question " + i, new ArrayList<Object>(
					Arrays.asList("right " + i, "wrong a", "wrong b", "wrong c")), 0));
		}
		QuizEngine engine = QuizEngine.createInstance(questions);
		engine.start(10);
		for (int n = 0; n < 10; n++) {
			Question q = engine.nextQuestion();
			// Uses getCorrectIndex, so the right answer is found wherever the question places it.
			// Index + 1 mod 4 is always a different answer, hence a wrong one.
			engine.answer(n < right ? q.getCorrectIndex() : (q.getCorrectIndex() + 1) % 4);
		}
	}

	private static Activity results(boolean pie) throws Exception {
		Intent intent = new Intent(QuizLibraryConstants.actionShowResults);
		intent.putExtra("pie", pie);
		return Screens.launch(intent).get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The colour the view draws at the given angle, clockwise from the top, half way out. */
	private static int colorAt(View view, double degrees) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// A quarter of the smaller side is half the pie's radius; for example, 400 by 300 gives
		// 75, well inside either slice.
		double r = Math.min(view.getWidth(), view.getHeight()) / 4.0;
		double a = Math.toRadians(degrees);
		// Screen y grows downward, so 0 degrees is straight up and angles run clockwise; 90
		// degrees samples to the right of the centre.
		return bitmap.getPixel((int) (view.getWidth() / 2.0 + r * Math.sin(a)), (int) (view.getHeight() / 2.0 - r * Math.cos(a)));
	}

	@Test
	public void pieModeShowsCountsAndSplitPieWhoseTapOpensAndClosesTheDialog() throws Exception {
		play(7);
		Activity results = results(true);
		assertEquals("7", text(results, IdResources.results_number_correct));
		assertEquals("3", text(results, IdResources.results_number_incorrect));
		// Rows 3 and 4 of the score table are hidden in pie mode.
		assertEquals(View.GONE, results.findViewById(IdResources.score_table_row_3).getVisibility());
		assertEquals(View.GONE, results.findViewById(IdResources.score_table_row_4).getVisibility());
		View pie = results.findViewById(IdResources.pie_chart);
		assertTrue(pie.isShown());
		int correct = results.getColor(ColorResources.pie_chart_correct_slice);
		int incorrect = results.getColor(ColorResources.pie_chart_incorrect_slice);
		// 7 right of 10 gives a correct slice of 252 degrees from the top, so 240 lies just inside
		// it and 260 just past it.
		assertEquals(correct, colorAt(pie, 10));
		assertEquals(correct, colorAt(pie, 240));
		assertEquals(incorrect, colorAt(pie, 260));
		assertEquals(incorrect, colorAt(pie, 350));

		pie.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(IdResources.pie_chart_dialog_layout_root).performClick();
		// A tap on the dialog's root layout closes it.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void scoreModeShowsBarScoreAndPercentage() throws Exception {
		play(7);
		Activity results = results(false);
		ProgressBar bar = (ProgressBar) results.findViewById(IdResources.results_progress_bar);
		// The bar's maximum is the number of questions and its progress the number right; 7 of 10
		// gives 70%.
		assertEquals(10, bar.getMax());
		assertEquals(7, bar.getProgress());
		assertEquals("Score 7", text(results, IdResources.results_score_text));
		assertEquals("70%", text(results, IdResources.result_percentage_text));
		assertFalse(results.findViewById(IdResources.pie_chart).isShown());
	}

	@Test
	public void showIncorrectListsWrongAnswersAndIsHiddenWhenAllAreRight() throws Exception {
		play(7);
		Activity results = results(true);
		results.findViewById(IdResources.button_show_incorrect).performClick();
		Activity list = Screens.follow().get();
		ListView rows = ((IncorrectAnswersActivity) list).getListView();
		// Three wrong answers give three rows.
		assertEquals(3, rows.getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		String question = ((TextView) row.findViewById(IdResources.list_item_question_text)).getText().toString();
		assertTrue(question, question.matches("Question [0-9]"));
		// Index 9 is the digit after "Question ", and it names the matching right answer.
		assertEquals("right " + question.charAt(9), ((TextView) row.findViewById(IdResources.list_item_correct_answer_text)).getText().toString());
		assertTrue(((TextView) row.findViewById(IdResources.list_item_incorrect_answer_text)).getText().toString().startsWith("wrong"));

		// The engine is cleared before the second play, in which every answer is right.
		QuizEngine.reset();
		play(10);
		// With no wrong answers the button is hidden, yet opening the list directly still shows a
		// single all-correct row.
		assertEquals(View.INVISIBLE, results(true).findViewById(IdResources.button_show_incorrect).getVisibility());
		ListView allCorrect = ((IncorrectAnswersActivity) Screens.launch(new Intent(QuizLibraryConstants.actionShowIncorrect)).get()).getListView();
		assertEquals(1, allCorrect.getCount());
		View only = allCorrect.getAdapter().getView(0, null, allCorrect);
		assertEquals(list.getString(StringResources.all_correct),
				((TextView) only.findViewById(IdResources.list_item_question_text)).getText().toString());
	}

	@Test
	public void backToStartButtonAndBackOpenTheStartScreen() throws Exception {
		play(5);
		Activity results = results(true);
		results.findViewById(IdResources.button_back_to_start).performClick();
		assertTrue(results.isFinishing());
		assertTrue(Screens.follow().get() instanceof StartActivity);

		// Score mode also returns to the start screen, through Back.
		results = results(false);
		results.onBackPressed();
		assertTrue(results.isFinishing());
		assertEquals(QuizLibraryConstants.actionStart, Screens.nextStarted().getAction());
	}
}
