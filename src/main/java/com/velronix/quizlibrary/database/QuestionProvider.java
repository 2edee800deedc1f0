/*
 * Serves random quiz questions from the database that QuestionDatabaseHelper opens in reset(),
 * which must run before any loader. There are three sources: a questions table read through
 * readQuestion, the correct_words and incorrect_words tables for spelling, and question/answer
 * tables that can be reversed or suffixed by language. Each loader builds ShuffledQuestion objects
 * whose answer list has the correct answer at index 0, and passes 0 with it. When the first random
 * query returns no rows, the loaders return null, not an empty list.
 */
package com.velronix.quizlibrary.database;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.velronix.quizlibrary.model.Question;
import com.velronix.quizlibrary.model.QuizProvider;
import com.velronix.quizlibrary.model.QuizTextUtils;
import com.velronix.quizlibrary.model.QuizType;
import com.velronix.quizlibrary.quiz.impl.ShuffledQuestion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

class QuestionProvider implements QuizProvider
{
	
	private static final Random random = new Random(System.currentTimeMillis());
	
	/**
	 * Null until reset() builds it. getDatabase() then returns the read-only handle stored by
	 * open(), and a null handle makes the loaders throw SQLiteException.
	 */
	protected QuestionDatabaseHelper helper;
	
	
	private Context context;
	
	
	public QuestionProvider(Context context){
		this.context = context;
	}
	
	/**
	 * Turns one row, in the column order queried by getQuestionsFiltered, into a question with one
	 * correct and three incorrect answers.
	 */
	private Question readQuestion(Cursor cursor){
		String question = cursor.getString(0);
		String correct = cursor.getString(1);
		String incorrect = cursor.getString(2);
		String insert = cursor.getString(3);
		cursor.getInt(4);
		
		//pick 1 correct answer
		ArrayList<String> answers =  QuizTextUtils.pickRandom(correct, 1);
		//pick 3 incorrect answers
		ArrayList<String> incorrectAnswers =  QuizTextUtils.pickRandom(incorrect, 3);
		
		ArrayList<String> inserts = QuizTextUtils.pickRandom(insert, 1);
		assert(answers.size() > 0);
		assert(incorrectAnswers.size() >= 3);
		
		// After decoding, <insert> is replaced by the first picked insert and <answer> by five
		// underscores. For example, "The <answer> is <insert>" with the insert "sky" becomes "The
		// _____ is sky".
		String correctQuestion = QuizTextUtils.decode(question);
		if (correctQuestion.contains("<insert>")) {
			assert(inserts.size() > 0);
			correctQuestion = correctQuestion.replace("<insert>",inserts.get(0));
		}
		assert(correctQuestion.contains("<answer>"));
		//replace <answer> with underscores
		correctQuestion = correctQuestion.replace("<answer>", "_____");
	
		//add correct answer to answer list
		incorrectAnswers.add(0, answers.get(0));
		
		// The list is now [correct, wrong1, wrong2, wrong3], which matches the 0 passed with it.
		return new ShuffledQuestion(correctQuestion, incorrectAnswers, 0);
		
	}
	
	/**
	 * Takes up to noOfQuestions distinct random words from correct_words and pairs each with up to
	 * three random incorrect_words. The prompt text is empty.
	 */
	private static ArrayList loadSpellingQuestions(SQLiteDatabase db, int noOfQuestions){
		
		ArrayList questions = null;
		
		// A zero or negative count throws IllegalArgumentException, and a null database throws
		// SQLiteException, before any query runs.
		if(noOfQuestions <= 0){
			throw new IllegalArgumentException();
		}
		//choose random quiz items from database
		ArrayList<String> items = new ArrayList<String>();
		if (db == null) {
			throw new SQLiteException();
		}
		Cursor c = db.query(true, "correct_words", 
				new String[]{"word"}, null, null, null, null, "RANDOM()", Integer.toString(noOfQuestions));
		if (c.moveToFirst()){
			// A failure while reading rows is printed, and the words read so far are kept.
			try {
				do {
					String word = c.getString(0);
					items.add(QuizTextUtils.decode(word));
				} while(c.moveToNext());
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			c.close();
			
			questions = new ArrayList();
			
			for(String correctWord : items){
				ArrayList<String> answers = new ArrayList<String>();
				//put correct word first 
				answers.add(correctWord);
				// A new random query runs for each word, so distractors are drawn separately for
				// each question.
				c = db.query(true, "incorrect_words", 
						new String[]{"word"}, null, null, null, null, "RANDOM()", Integer.toString(3));
				if (c.moveToFirst()){
					try {
						do {
							String word = c.getString(0);
							answers.add(QuizTextUtils.decode(word));
						} while(c.moveToNext());
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
					c.close();
					questions.add(new ShuffledQuestion("", answers, 0));						
				}
				else {
					// A word for which incorrect_words returns no rows is dropped, so the result
					// can hold fewer questions than requested.
					c.close();
				}
			}
		}
		else {
			c.close();
		}
	
		return questions;
	}
	
	/**
	 * The table defaults to simple_question_answer, and any language other than null, empty or
	 * "en" is appended. For example, a null table with "de" reads simple_question_answer_de.
	 */
	private ArrayList loadSimpleQuestions(SQLiteDatabase db, int noOfQuestions, boolean reverse, String language, String table){
		
		ArrayList questions = null;
		String tableName = table != null? table : "simple_question_answer";
		if (language != null && language.length() != 0 && language.compareTo("en") != 0)
			tableName += "_" + language;
		
		if(noOfQuestions <= 0){
			throw new IllegalArgumentException();
		}
		//choose random quiz items from database
		ArrayList<String> question = new ArrayList<String>();
		ArrayList<String> answer = new ArrayList<String>();
		// The undecoded values are kept because the distractor query compares them against the
		// stored text.
		ArrayList<String> rawQuestion = new ArrayList<String>();
		ArrayList<String> rawAnswer = new ArrayList<String>();
		
		if (db == null) {
			throw new SQLiteException();
		}

		// reverse swaps the selected columns, so the stored answer becomes the prompt and the
		// stored question becomes the correct choice. The limit is bound as a parameter.
		Cursor c = db.rawQuery(reverse? "select distinct answer,question from " + tableName + " order by random() limit ?"
				: "select distinct question,answer from " + tableName + " order by random() limit ?", 
				new String[] {Integer.toString(noOfQuestions)});
		
		
		if (c.moveToFirst()){
			try {
				do {
					question.add(QuizTextUtils.decode(c.getString(0)));
					answer.add(QuizTextUtils.decode(c.getString(1)));
					rawQuestion.add(c.getString(0));
					rawAnswer.add(c.getString(1));
				} while(c.moveToNext());
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			finally{
				c.close();
			}
			
			
			questions = new ArrayList();
			
			for(int i = 0; i < question.size(); i ++){
				String questionText = question.get(i);
				ArrayList<String> answers = new ArrayList<String>();
				//put correct word first 
				answers.add(answer.get(i));
				
				// Distractors come from the answer side of other rows, skipping any row that
				// shares this pair's question or answer. In reversed mode rawQuestion holds the
				// answer column and rawAnswer the question column, so the one bind order matches
				// both where clauses.
				c = db.rawQuery(reverse? "select distinct question from " + tableName + " where question != ? and answer != ?" +
				   " order by random() limit 3" 
				  : "select distinct answer from " + tableName + " where answer != ? and question != ?" +
				   " order by random() limit 3", 
				   new String[] {rawAnswer.get(i),rawQuestion.get(i)});
				
				
				// A pair with no distractor rows is dropped. A pair with only one or two keeps
				// just those, so answer counts can vary.
				if (c.moveToFirst()){
					try {
						do {
							answers.add(QuizTextUtils.decode(c.getString(0)));
						} while(c.moveToNext());
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
					finally{
						c.close();
					}
					questions.add(new ShuffledQuestion(questionText, answers, 0));						
				}
				else {
					c.close();
				}
			}
		}
		else {
			c.close();
		}
	
		return questions;
	}
	
	static int getVersionCode(Context ctx){
		
		int versionCode = 1;
		try {
			PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			versionCode = pkgInfo.versionCode; 
		} catch (NameNotFoundException e) {
		}
		return versionCode;
	}

	//get specified number of random questions
	@Override
	public ArrayList<Question> getQuestions(int noOfQuestions, int category)
	{
		return getQuestionsFiltered(noOfQuestions, category, "questions");
	}

	//get random questions filtered by category and table
	@Override
	public ArrayList<Question> getQuestionsFiltered(int numberOfQuestions, int category, String table)
	{
		ArrayList<Question> questions = null;
		
		if(numberOfQuestions <= 0){
			throw new IllegalArgumentException();
		}
			
		SQLiteDatabase db = helper.getDatabase();
		if (db == null) {
			throw new SQLiteException();
		}
		//choose random quiz items from database
		String catFilter = category == 0? null: "category=" + category;
		// Returns distinct rows in random order, at most numberOfQuestions of them, with the five
		// columns in the order readQuestion reads them.
		Cursor c = db.query(true, table, 
				new String[]{"question", "correct", "incorrect", "insert1", "category"}, catFilter, null, null, null, 
				"RANDOM()", Integer.toString(numberOfQuestions));
		if (c.moveToFirst()){				
			questions = new ArrayList<Question>();
			// If readQuestion throws partway, the error is printed and the questions built so far
			// are returned.
			try{
				do {
					questions.add(readQuestion(c));
				} while(c.moveToNext());					
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		// Closed on both paths, including when no rows came back and null is returned.
		c.close();
		
		return questions;
		
	}
	
	@Override
	public ArrayList<Question> getQuestionsOfType(QuizType type, int noOfQuestions, int category, String language)
	{	
		// Only the set-answers type reads the questions table; the simple types read their own.
		return loadQuestions(type, noOfQuestions, category, language,
				type == QuizType.QUIZ_TYPE_QUESTIONS_WITH_SET_ANSWERS ? "questions" : null);
	}
	
	/**
	 * Dispatches on type. subTable only picks the table for the simple and set-answer types, and
	 * category is used only by the set-answer type. Any other type returns null.
	 */
	public ArrayList loadQuestions(QuizType type, int noOfQuestions, int category, String language, String subTable)
	{
		ArrayList list = null;
		switch(type){
			
		case QUIZ_TYPE_SPELLING_PICK_CORRECT_WORD:
			list = loadSpellingQuestions(helper.getDatabase(), noOfQuestions);
			break;
		case QUIZ_TYPE_SIMPLE_QUESTION_ANSWER:
			list = loadSimpleQuestions(helper.getDatabase(), noOfQuestions, false, language, subTable);
			break;
		case QUIZ_TYPE_SIMPLE_QUESTION_ANSWER_REVERSED:
			list = loadSimpleQuestions(helper.getDatabase(), noOfQuestions, true, language, subTable);
			break;
		case QUIZ_TYPE_QUESTIONS_WITH_SET_ANSWERS:
			list = getQuestionsFiltered(noOfQuestions, category, subTable);
			break;
		}	
		return list;	
	}

	@Override
	public void reset()
	{
		// The helper constructor sets needsCopy through onCreate/onUpgrade, and open() then acts on
		// it. The same instance is passed to the helper as its provider.
		helper = new QuestionDatabaseHelper(this, context, getVersionCode(context));
		// android.database.SQLException is unchecked and passes through unchanged. The two checked
		// failures are printed and wrapped in RuntimeException, so reset() declares no checked
		// exceptions.
		try
		{
			helper.open();
		}
		catch(SQLException ex)
		{
			throw ex;
		}
		catch(NameNotFoundException nfe)
		{
			nfe.printStackTrace();
			throw new RuntimeException(nfe);
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
			throw new RuntimeException(ioe);
		}
	}

	//close connection to database
	@Override
	public void close()
	{
		// The helper closes its stored handle only while it is still open, so a later call from
		// finalize does not close it again.
		helper.close();
	}
	
	//make sure the connection is closed
	@Override
	protected void finalize()
	{
		helper.close();
	}
}
