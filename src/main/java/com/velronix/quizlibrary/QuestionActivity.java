/*
 * Runs one quiz session on screen. Questions load through a background task into the shared
 * QuizEngine; each question's four answers are shown in a random order, taps are passed to the
 * engine, and the chosen and correct answers are marked before Next moves on. A ViewFlipper holds
 * three pages (answer buttons 0, marked answers 1, result panel 2), and the page, question text
 * and shuffled answers are saved and restored across recreation. When the engine has no more
 * questions the results activity opens; back and database failures show dialogs that return to the
 * start screen.
 */
package com.velronix.quizlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDiskIOException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.velronix.quizlibrary.database.QuizFactory;
import com.velronix.quizlibrary.model.Question;
import com.velronix.quizlibrary.model.QuizEngine;
import com.velronix.quizlibrary.model.QuizProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionActivity extends Activity implements View.OnClickListener {

	protected QuizProvider database = null;

	/**
	 * Shared by all instances: screen position i shows original answer answerOrder[i].
	 * shuffleAnswers reorders it in place and onClick maps a tapped button back through it, so
	 * both must see the same order; the restore path does not reshuffle, so clicks after
	 * recreation use the order left here.
	 */
	private static final ArrayList answerOrder = new AnswerOrder();

	/**
	 * Screen position (0-based) of the correct answer after shuffling; -1 until the first shuffle
	 * or restore.
	 */
	private int correctIndex = -1;
	/**
	 * 1-based button number last chosen, saved as incorrectIndex so the marked page can be
	 * rebuilt.
	 */
	private int chosenIndex;

	protected ViewFlipper answerFlipper = null;
	protected QuizTextView questionText = null;
	protected Button nextButton = null;
	private ProgressBar progressBar = null;
	private QuizAutoResizeTextButton answerImageButton1 = null;
	private QuizAutoResizeTextButton answerImageButton2 = null;
	private QuizAutoResizeTextButton answerImageButton3 = null;
	private QuizAutoResizeTextButton answerImageButton4 = null;
	/**
	 * Theme value choosing where tick and cross icons go: 1 left, 2 right, 3 bottom, 4 top; any
	 * other value, including the default 0, draws no icons.
	 */
	private int answerIconLocation = 0;
	private Drawable correctIcon = null;
	private Drawable incorrectIcon = null;
	/**
	 * Theme colours; answers that are neither chosen nor correct keep otherIncorrectBackground,
	 * which resetAnswerStyles applies to all four.
	 */
	private int correctBackground = 0;
	private int incorrectBackground = 0;
	private int otherIncorrectBackground = 0;
	private QuizTextView answerText1 = null;
	private QuizTextView answerText2 = null;
	private QuizTextView answerText3 = null;
	private QuizTextView answerText4 = null;
	/**
	 * Shown while questions load; hidden by the load task or on restore.
	 */
	private FrameLayout loadingContainer;

	/**
	 * answerChosen is 1-based (1..4) and correctIndex is 0-based, hence the +1. Either one out of
	 * range throws IllegalArgumentException. When the user picks the correct answer, both refer to
	 * the same view and the tick and correct background are set after the cross and incorrect
	 * background, so they show.
	 */
	private void markAnswers(int answerChosen) {
		showNextButton();
		SparseArray<TextView> others = new SparseArray<TextView>();
		others.put(1, answerText1);
		others.put(2, answerText2);
		others.put(3, answerText3);
		others.put(4, answerText4);

		// Example: chosen 2 with correctIndex 0 removes keys 2 and 1, leaving 3 and 4 to get the
		// other-answer treatment; when chosen and correct match, three remain.
		others.remove(answerChosen);
		others.remove(correctIndex + 1);

		// Get correct answer text view
		TextView correctAnswer = null;
		switch (correctIndex + 1) {
		case 1:
			correctAnswer = answerText1;
			break;
		case 2:
			correctAnswer = answerText2;
			break;
		case 3:
			correctAnswer = answerText3;
			break;
		case 4:
			correctAnswer = answerText4;
			break;
		default:
			throw new IllegalArgumentException();
		}

		// Get the chosen answer textView
		TextView chosenAnswer = null;
		switch (answerChosen) {
		case 1:
			chosenAnswer = answerText1;
			break;
		case 2:
			chosenAnswer = answerText2;
			break;
		case 3:
			chosenAnswer = answerText3;
			break;
		case 4:
			chosenAnswer = answerText4;
			break;
		default:
			throw new IllegalArgumentException();
		}

		// setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so each case
		// puts the icon on a different side.
		switch (this.answerIconLocation) {
		case 1:
			chosenAnswer.setCompoundDrawablesWithIntrinsicBounds(incorrectIcon,
					null, null, null);
			correctAnswer.setCompoundDrawablesWithIntrinsicBounds(correctIcon,
					null, null, null);
			break;
		case 2:
			chosenAnswer.setCompoundDrawablesWithIntrinsicBounds(null, null,
					incorrectIcon, null);
			correctAnswer.setCompoundDrawablesWithIntrinsicBounds(null, null,
					correctIcon, null);
			break;
		case 3:
			chosenAnswer.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, incorrectIcon);
			correctAnswer.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, correctIcon);
			break;
		case 4:
			chosenAnswer.setCompoundDrawablesWithIntrinsicBounds(null,
					incorrectIcon, null, null);
			correctAnswer.setCompoundDrawablesWithIntrinsicBounds(null,
					correctIcon, null, null);
			break;
		}

		// Case 1 gives the remaining answers the cross icon as well; cases 2 to 4 put the
		// transparent colour resource on the icon side instead.
		for (int i = 1; i < 5; i++) {
			if (others.get(i) != null)
				switch (answerIconLocation) {
				case 1:
					others.get(i).setCompoundDrawablesWithIntrinsicBounds(
							incorrectIcon, null, null, null);
					break;
				case 2:
					others.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0,
							android.R.color.transparent, 0);
					break;
				case 3:
					others.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0,
							0, android.R.color.transparent);
					break;
				case 4:
					others.get(i).setCompoundDrawablesWithIntrinsicBounds(0,
							android.R.color.transparent, 0, 0);
					break;
				}
		}

		chosenAnswer.setBackgroundColor(incorrectBackground);
		correctAnswer.setBackgroundColor(correctBackground);
		answerFlipper.setDisplayedChild(1);
	}

	/**
	 * Despite its name this advances the engine by returning engine.nextQuestion(); onClick treats
	 * null as the end of the session.
	 */
	final protected Question getCurrentQuestion() {
		QuizEngine engine = QuizEngine.getInstance();
		return engine.nextQuestion();
	}

	/**
	 * Callers finish this activity themselves, as QuitDialogListener does.
	 */
	final void returnToStart() {
		Intent startIntent = new Intent(QuizLibraryConstants.actionStart);
		startIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(startIntent);
	}

	/**
	 * Used for the first question by the load task; later questions go through onClick, which
	 * calls resetAnswerStyles instead of resetQuestionView.
	 */
	void showQuestion(Question question) {
		resetQuestionView();
		setQuestionText(question.getText());
		ArrayList answers = shuffleAnswers(question.getAnswers());
		showAnswerOptions(answers);
	}

	/**
	 * Fills up to four buttons and their matching marked-page text views, hides Next until an
	 * answer is chosen and shows page 0. With fewer than four entries the remaining views keep
	 * their earlier text; a null list throws on size().
	 */
	private final void showAnswerOptions(ArrayList answers) {
		hideNextButton();
		int nAnswers = answers.size();
		if (nAnswers > 0) {
			answerImageButton1.setAutoText((CharSequence) answers.get(0));
			answerText1.setAutoText((CharSequence) answers.get(0));
		}
		if (nAnswers > 1) {
			answerImageButton2.setAutoText((CharSequence) answers.get(1));
			answerText2.setAutoText((CharSequence) answers.get(1));
		}
		if (nAnswers > 2) {
			answerImageButton3.setAutoText((CharSequence) answers.get(2));
			answerText3.setAutoText((CharSequence) answers.get(2));
		}
		if (nAnswers > 3) {
			answerImageButton4.setAutoText((CharSequence) answers.get(3));
			answerText4.setAutoText((CharSequence) answers.get(3));
		}
		answerFlipper.setDisplayedChild(0);
	}

	void hideLoadingContainer() {
		if (loadingContainer != null) {
			loadingContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Example: 10 questions with 3 correct and 2 incorrect give a primary bar of 3 and a secondary
	 * bar of 5 out of 10. Needs a live engine whenever the bar exists.
	 */
	private void updateProgress(){
		if (progressBar != null) {
			QuizEngine engine = QuizEngine.getInstance();
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setMax(engine.getNumQuestions());
			progressBar.setProgress(engine.getNumCorrect());
			progressBar.setSecondaryProgress(engine.getNumCorrect()
					+ engine.getNumIncorrect());
		}
	}
	
	/**
	 * Page 2 with Next visible, so the user moves on from here through onClick.
	 */
	private final void showResultPanel(){
		showNextButton();
		answerFlipper.setDisplayedChild(2);
	}
	
	/**
	 * Runs on the load task's background thread. Quiz modes 2 and 3 return null; otherwise a
	 * question set name selects the filtered query and its absence the unfiltered one.
	 */
	protected ArrayList loadQuestions(QuizConfigParcelable config,
			QuizProvider database) {
		ArrayList questions = null;
		if (questions == null) {
			int numberOfMistakes;
			if (config.maxMistakes == -1) {
				numberOfMistakes = 0;
			} else {
				numberOfMistakes = config.maxMistakes;
			}
			String questionSet = config.questionSet;
			// Quiz modes 2 and 3 load no questions here
			if (config.quizMode == 2
					|| config.quizMode == 3) {
				questions = null;
			} else if (questionSet == null) {
				questions = database.getQuestions(config.questionCount,
						config.maxMistakes);
			} else {
				questions = database.getQuestionsFiltered(config.questionCount,
						config.maxMistakes, questionSet);
			}
		}
		return questions;
	}

	/**
	 * Shuffles answerOrder with the engine's Random and returns the answers in that order,
	 * recording where the correct one landed. Example: order [2, 0, 3, 1] with correct index 3
	 * gives [a2, a0, a3, a1] and correctIndex 2. answers must hold at least four items, since
	 * indices 0 to 3 are read.
	 */
	final protected ArrayList shuffleAnswers(List answers) {
		QuizEngine engine = QuizEngine.getInstance();
		Collections.shuffle(answerOrder, engine.getRandom());
		ArrayList result = new ArrayList();

		// This local shadows the field: it is the correct answer's original index, while the field
		// receives its screen position.
		int correctIndex = engine.getCurrentQuestion().getCorrectIndex();
		int size = answerOrder.size();
		for (int i = 0; i < size; i++) {
			if (((Integer) answerOrder.get(i)).intValue() == correctIndex) {
				this.correctIndex = i;
			}
			result.add(answers.get(((Integer) answerOrder.get(i)).intValue()));
		}
		return result;
	}

	/**
	 * Hook called before a question is first shown or restored; empty here so subclasses can
	 * override it.
	 */
	protected void resetQuestionView() {

	}

	protected void setQuestionText(String text) {
		questionText.setAutoText(text);
	}

	/**
	 * The choice is stored before marking so onSaveInstanceState can rebuild page 1; clearing
	 * styles first gives answers that are not re-marked no icon and the other-incorrect
	 * background.
	 */
	protected void displayQuestion(boolean sessionFinished, int answerChosen) {
		this.chosenIndex = answerChosen;
		answerFlipper.setInAnimation(this, AnimationResources.slide_in_right);

		resetAnswerStyles();

		if (sessionFinished) {
			showResultPanel(); 
		} else {
			markAnswers(chosenIndex);
		}
		updateProgress();
	}

	/**
	 * Subclasses may swap the layout, which must still hold every id looked up in onCreate.
	 */
	protected void setQuestionLayout() {
		setContentView(LayoutResources.quiz_screen_question_screen);
	}

	/**
	 * Created lazily once per activity and reused; LoadQuestionsTask closes it after loading.
	 */
	protected QuizProvider getDatabase() {
		if (database == null) {
			database = QuizFactory.createQuiz(this);
		}
		return database;
	}

	protected void onSessionEnded() {
		openResults();
	}

	/**
	 * The pie extra makes the results screen show its chart; this activity finishes so back from
	 * results cannot return here.
	 */
	protected void openResults() {
		Intent resultIntent = new Intent(
				QuizLibraryConstants.actionShowResults);
		resultIntent.putExtra("pie", true);
		startActivity(resultIntent);
		finish();
	}

	protected void resetAnswerStyles(){
		answerText1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		answerText2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		answerText3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		answerText4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		answerText1.setBackgroundColor(otherIncorrectBackground);
		answerText2.setBackgroundColor(otherIncorrectBackground);
		answerText3.setBackgroundColor(otherIncorrectBackground);
		answerText4.setBackgroundColor(otherIncorrectBackground);
	}
	
	/**
	 * Back never leaves directly; it asks for confirmation through the quit dialog.
	 */
	@Override
	public void onBackPressed() {
		showDialog(QUIT_DIALOG);
	}

	/**
	 * Next moves to the following question or ends the session. An answer button passes the
	 * original index at its position to the engine, whose result displayQuestion treats as session
	 * finished; e.g. with answerOrder [2, 0, 3, 1], button 3 answers index 3.
	 */
	@Override
	public void onClick(View v) {
		QuizEngine engine = QuizEngine.getInstance();
		if (nextButton != null && v == nextButton) {
			Question question = getCurrentQuestion();
			if (question != null) {
				resetAnswerStyles();
				setQuestionText(question.getText());
				ArrayList answers = shuffleAnswers(question.getAnswers());
				showAnswerOptions(answers);
			} else {
				onSessionEnded();
			}
		} else if (answerImageButton1 != null && v == answerImageButton1) {
			boolean finished = engine.answer(((Integer) answerOrder.get(0))
					.intValue());
			displayQuestion(finished, 1);
		} else if (answerImageButton2 != null && v == answerImageButton2) {
			boolean finished = engine.answer(((Integer) answerOrder.get(1))
					.intValue());
			displayQuestion(finished, 2);
		} else if (answerImageButton3 != null && v == answerImageButton3) {
			boolean finished = engine.answer(((Integer) answerOrder.get(2))
					.intValue());
			displayQuestion(finished, 3);
		} else if (answerImageButton4 != null && v == answerImageButton4) {
			boolean finished = engine.answer(((Integer) answerOrder.get(3))
					.intValue());
			displayQuestion(finished, 4);
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent myIntent = getIntent();

		boolean questionCountOK = true;
		// Load existing data into quiz engine

		if (myIntent == null) {
			// Without an intent, returns before any layout is set.
			return;
		}

		// Config is read only on a fresh start; the restore path does not use it.
		final QuizConfigParcelable config = (QuizConfigParcelable) myIntent
				.getParcelableExtra("config");

		setQuestionLayout();
		// Get view flipper
		this.answerFlipper = (ViewFlipper) findViewById(IdResources.answer_flipper);

		// Get question text view
		this.questionText = (QuizTextView) findViewById(IdResources.text_question);

		this.loadingContainer = (FrameLayout) findViewById(IdResources.loading_progress_container);

		this.nextButton = (Button) findViewById(IdResources.next_button);
		nextButton.setOnClickListener(this);

		// Get progress bar
		this.progressBar = (ProgressBar) findViewById(IdResources.question_progress_bar);

		// Get image buttons
		this.answerImageButton1 = (QuizAutoResizeTextButton) findViewById(IdResources.button_answer_1_image);
		this.answerImageButton2 = (QuizAutoResizeTextButton) findViewById(IdResources.button_answer_2_image);
		this.answerImageButton3 = (QuizAutoResizeTextButton) findViewById(IdResources.button_answer_3_image);
		this.answerImageButton4 = (QuizAutoResizeTextButton) findViewById(IdResources.button_answer_4_image);
		// All four answer buttons share this activity as listener; onClick tells them apart by
		// identity.
		this.answerImageButton1.setOnClickListener(this);
		this.answerImageButton2.setOnClickListener(this);
		this.answerImageButton3.setOnClickListener(this);
		this.answerImageButton4.setOnClickListener(this);

		// Get text views
		this.answerText1 = (QuizTextView) findViewById(IdResources.answer1);
		this.answerText2 = (QuizTextView) findViewById(IdResources.answer2);
		this.answerText3 = (QuizTextView) findViewById(IdResources.answer3);
		this.answerText4 = (QuizTextView) findViewById(IdResources.answer4);

		// Get styles
		TypedArray a = getTheme()
				.obtainStyledAttributes(
						new int[] {
								AttrResources.quiz_question_screen_answer_icon_location,
								AttrResources.quiz_question_screen_correct_answer_background,
								AttrResources.quiz_question_screen_incorrect_answer_background,
								AttrResources.quiz_question_screen_other_incorrect_answer_background,
								AttrResources.quiz_panel_separator_visibility });

		// Indices follow the attribute array order above; each default is 0, so an unset icon
		// location draws no icons and unset colours are 0.
		this.answerIconLocation = a.getInteger(0, 0);
		this.correctBackground = a.getColor(1, 0);
		this.incorrectBackground = a.getColor(2, 0);
		this.otherIncorrectBackground = a.getColor(3, 0);
		int separatorVisibility = a.getInt(4, 0);
		a.recycle();

		this.correctIcon = getResources().getDrawable(
				DrawableResources.green_tick);
		this.incorrectIcon = getResources().getDrawable(
				DrawableResources.red_cross);

		// Only the exact value 0 hides the line; any other value leaves the layout's visibility.
		if (separatorVisibility == 0) {
			findViewById(IdResources.horizontal_line).setVisibility(View.GONE);
		}

		// If saved instance exists
		if (savedInstanceState != null && QuizEngine.getInstance() != null) {
			resetQuestionView();
			String qText = savedInstanceState.getString("questionText");
			if (qText == null) {
				qText = "";
			}
			setQuestionText(qText);
			hideLoadingContainer();
			// Rebuilds the saved page without reshuffling: 0 restores answer texts and correct
			// position, 1 also restores the choice and re-marks, 2 shows the result panel.
			switch (savedInstanceState.getInt("viewFlipper", 0)) {
			case 0:
				this.correctIndex = savedInstanceState.getInt("correctIndex", 0);
				showAnswerOptions(savedInstanceState
						.getStringArrayList("answerOptionsText"));
				break;
			case 1:
				this.chosenIndex = savedInstanceState.getInt(
						"incorrectIndex", 0);
				this.correctIndex = savedInstanceState.getInt("correctIndex", 0);
				showAnswerOptions(savedInstanceState
						.getStringArrayList("answerOptionsText"));
				markAnswers(this.chosenIndex);
				break;
			case 2:
				showResultPanel();
				break;
			}
		} else {

			// A count of zero or less loads nothing, leaving the loading view shown.
			if (config.questionCount <= 0) {
				questionCountOK = false;
			}

			if (questionCountOK) {
				QuizProvider database = getDatabase();
				try {
					// A disk I/O error during reset gets the ejected-card message, any other
					// exception the generic one, and loading is skipped either way.
					database.reset();
				} catch (Exception e) {
					if (e instanceof SQLiteDiskIOException) {
						showDialog(SD_CARD_EJECTED_DIALOG);
					} else {
						showDialog(DATABASE_ERROR_DIALOG);
					}
					return;
				}

				// Loading runs off the main thread; the task shows the first question when done.
				LoadQuestionsTask loadQuestionsTask = new LoadQuestionsTask(
						this, config, database);
				loadQuestionsTask.execute(new Void[0]);
			}
		}
	}

	/**
	 * Dialog ids passed to showDialog and resolved in onCreateDialog.
	 */
	static final private int QUIT_DIALOG = 1;
	static final private int SD_CARD_EJECTED_DIALOG = 2;
	static final private int DATABASE_ERROR_DIALOG = 3;

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog dialog = null;

		final QuitDialogListener quitDialogListener = new QuitDialogListener(
				this);

		// Every dialog is non-cancelable, so only its buttons close it; each positive button
		// returns to the start screen through QuitDialogListener. Unknown ids yield null.
		switch (id) {
		case QUIT_DIALOG:
			builder.setMessage(StringResources.exit_the_quiz)
					.setCancelable(false)
					.setPositiveButton(android.R.string.yes, quitDialogListener)
					.setNegativeButton(android.R.string.no,
							new CancelDialogListener(this));
			dialog = builder.create();
			break;
		case SD_CARD_EJECTED_DIALOG:
			builder.setMessage(StringResources.cannot_open_database_ejected_sd_card)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, quitDialogListener);
			dialog = builder.create();
			break;
		case DATABASE_ERROR_DIALOG:
			builder.setMessage(StringResources.cannot_open_database)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, quitDialogListener);
			dialog = builder.create();
			break;
		}
		return dialog;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Page 1 falls through into page 0, so it saves the choice as well as the correct position and
	 * the four answer texts; page 2 saves only the page and question text.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt("viewFlipper", answerFlipper.getDisplayedChild());
		outState.putString("questionText", questionText.getText().toString());
		switch (answerFlipper.getDisplayedChild()) {
		case 1:
			outState.putInt("correctIndex", correctIndex);
			outState.putInt("incorrectIndex", chosenIndex);
		case 0:
			outState.putInt("correctIndex", correctIndex);
			ArrayList<String> list = new ArrayList<String>();
			list.add(answerImageButton1.getText().toString());
			list.add(answerImageButton2.getText().toString());
			list.add(answerImageButton3.getText().toString());
			list.add(answerImageButton4.getText().toString());
			outState.putStringArrayList("answerOptionsText", list);
			break;
		case 2:
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		QuizLibraryConstants.sessionTracker.start(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		QuizLibraryConstants.sessionTracker.stop(this);
	}

	/**
	 * Next is made INVISIBLE rather than GONE while answers show, so it keeps its space in the
	 * layout.
	 */
	private void showNextButton() {
		nextButton.setVisibility(View.VISIBLE);
	}

	private void hideNextButton() {
		nextButton.setVisibility(View.INVISIBLE);
	}
}
