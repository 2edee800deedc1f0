/*
 * Integer identifiers for string resources: labels, screen titles, quiz options, question
 * categories, database error messages and about text.
 */
package com.velronix.quizlibrary;

public final class StringResources {
    /**
     * Each value identifies a string, not the text itself; display code must resolve it, for
     * example with Context.getString, since concatenating the raw int would show a number.
     */
    public static final int about = 0x7f0a0000;
    public static final int about_text = 0x7f0a0001;
    public static final int all_correct = 0x7f0a0003;
    public static final int app_name = 0x7f0a0004;
    public static final int cannot_open_database = 0x7f0a0005;
    public static final int cannot_open_database_ejected_sd_card = 0x7f0a0006;
    public static final int choose_quiz = 0x7f0a0007;
    public static final int choose_the_correct_word = 0x7f0a0008;
    public static final int correct = 0x7f0a002b;
    public static final int definitions = 0x7f0a002f;
    public static final int exit_the_quiz = 0x7f0a0030;
    public static final int extra_credits = 0x7f0a0031;
    public static final int fifty_questions = 0x7f0a0032;
    public static final int fill_in_the_blanks = 0x7f0a0033;
    public static final int finish = 0x7f0a0035;
    public static final int full_app_name = 0x7f0a0036;
    public static final int incorrect = 0x7f0a0038;
    public static final int loading_questions = 0x7f0a0039;
    public static final int more_apps = 0x7f0a003a;
    public static final int next_question = 0x7f0a003b;
    public static final int out_of = 0x7f0a003c;
    /**
     * question_category_1 to question_category_4 take the consecutive values 0x7f0a003d to
     * 0x7f0a0040, but the question count strings do not follow name order: twenty_questions is
     * 0x7f0a004b while twenty_five_questions is 0x7f0a004a.
     */
    public static final int question_category_1 = 0x7f0a003d;
    public static final int question_category_2 = 0x7f0a003e;
    public static final int question_category_3 = 0x7f0a003f;
    public static final int question_category_4 = 0x7f0a0040;
    public static final int random = 0x7f0a0041;
    public static final int rate_app_for_more_questions_free = 0x7f0a0042;
    public static final int score = 0x7f0a0043;
    public static final int show_incorrect = 0x7f0a0044;
    public static final int start = 0x7f0a0045;
    public static final int thirty_five_questions = 0x7f0a0048;
    public static final int times_up = 0x7f0a0049;
    public static final int twenty_five_questions = 0x7f0a004a;
    public static final int twenty_questions = 0x7f0a004b;
    public static final int upgrade_to_pro_version = 0x7f0a004c;
    public static final int verb_reference = 0x7f0a004d;
}
