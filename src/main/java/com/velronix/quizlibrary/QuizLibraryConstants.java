/*
 * Holds mutable static settings shared across the quiz library. These are the session tracker that
 * activities call on start and stop, a package prefix, intent action names built from that prefix,
 * and a font file name.
 */
package com.velronix.quizlibrary;

import com.velronix.quizlibrary.model.ActivityHook;
import com.velronix.quizlibrary.quiz.impl.NoOpActivityHook;

import java.util.HashSet;
import java.util.Set;

public final class QuizLibraryConstants {
	/**
	 * Starts as a NoOpActivityHook. Assigning another ActivityHook changes what every activity's
	 * onStart and onStop calls reach.
	 */
	public static ActivityHook sessionTracker = new NoOpActivityHook();
	
	public static String companyName = "example studio";
	public static String packagePrefix = "com.velronix";

	//Intent actions
	public static String actionStart = packagePrefix + ".quizlibrary.action.START";

	/**
	 * Each action string is concatenated once, when the class initialises, so reassigning
	 * packagePrefix later leaves existing actions unchanged.
	 */
	public static String actionChooseQuizOptions = packagePrefix +".quizlibrary.action.CHOOSE_QUIZ_OPTIONS";
	public static String actionChooseQuizToPlay = packagePrefix +".quizlibrary.action.CHOOSE_QUIZ_TO_PLAY";
	
	public static String actionShowQuestion = packagePrefix +".quizlibrary.action.SHOW_QUESTION";
	public static String actionShowIncorrect = packagePrefix +".quizlibrary.action.SHOW_INCORRECT";
	public static String actionShowResults = packagePrefix+".quizlibrary.action.SHOW_RESULTS";

	public static String actionChooseCategory = packagePrefix+".quizlibrary.action.CHOOSE_CATEGORY";

	//flash cards
	public static String actionFlashCards = packagePrefix+".quizlibrary.action.FLASH_CARDS";

	//phrase book
	public static String actionPhraseBook = packagePrefix +".quizlibrary.action.PHRASE_BOOK";

	public static Set activitySet = new HashSet();
	
	public static String fontFileName = "font.ttf";
}
