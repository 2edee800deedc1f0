/*
 * Integer identifiers for views in the quiz layouts, such as answer buttons, category buttons,
 * results table cells, timer parts and overlays, plus plain names like left, right, top, bottom,
 * visible, gone and none. No two fields share a value, so each identifier picks out exactly one
 * name.
 */
package com.velronix.quizlibrary;

public final class IdResources {
    /**
     * Fields run in rough name order, not value order; look each one up by name and never derive
     * an identifier by adding to another.
     */
    public static final int about_dialog_layout_root = 0x7f0c0009;
    public static final int about_dialog_ok_button = 0x7f0c000d;
    public static final int about_dialog_text = 0x7f0c000b;
    public static final int action_container = 0x7f0c0014;
    /**
     * answer1 to answer4 take the consecutive values 0x7f0c0021 to 0x7f0c0024, just after
     * button_answer_1_image to button_answer_4_image at 0x7f0c001d to 0x7f0c0020.
     */
    public static final int answer1 = 0x7f0c0021;
    public static final int answer2 = 0x7f0c0022;
    public static final int answer3 = 0x7f0c0023;
    public static final int answer4 = 0x7f0c0024;
    public static final int answer_flipper = 0x7f0c0040;
    public static final int app_name_text = 0x7f0c000a;
    public static final int big_clock = 0x7f0c004b;
    public static final int bottom = 0x7f0c0002;
    public static final int button1 = 0x7f0c0016;
    /**
     * The question count buttons and the first gaps alternate in value: button_25_questions
     * 0x7f0c0028, choose_quiz_gap1 0x7f0c0029, button_35_questions 0x7f0c002a, choose_quiz_gap2
     * 0x7f0c002b, button_50_questions 0x7f0c002c.
     */
    public static final int button_25_questions = 0x7f0c0028;
    public static final int button_35_questions = 0x7f0c002a;
    public static final int button_50_questions = 0x7f0c002c;
    public static final int button_answer_1_image = 0x7f0c001d;
    public static final int button_answer_2_image = 0x7f0c001e;
    public static final int button_answer_3_image = 0x7f0c001f;
    public static final int button_answer_4_image = 0x7f0c0020;
    public static final int button_back_to_start = 0x7f0c005c;
    /**
     * The category buttons alternate the same way with the later gaps: button_category_1 is
     * 0x7f0c002d, choose_quiz_gap4 0x7f0c002e, button_category_2 0x7f0c002f, and so on up to
     * button_category_6 at 0x7f0c0037 and choose_quiz_gap9 at 0x7f0c0038.
     */
    public static final int button_category_1 = 0x7f0c002d;
    public static final int button_category_2 = 0x7f0c002f;
    public static final int button_category_3 = 0x7f0c0031;
    public static final int button_category_4 = 0x7f0c0033;
    public static final int button_category_5 = 0x7f0c0035;
    public static final int button_category_6 = 0x7f0c0037;
    public static final int button_list = 0x7f0c005d;
    public static final int button_show_incorrect = 0x7f0c005b;
    public static final int category_icon = 0x7f0c000f;
    public static final int category_title = 0x7f0c0010;
    public static final int choose_quiz_gap1 = 0x7f0c0029;
    public static final int choose_quiz_gap2 = 0x7f0c002b;
    public static final int choose_quiz_gap4 = 0x7f0c002e;
    public static final int choose_quiz_gap5 = 0x7f0c0030;
    public static final int choose_quiz_gap6 = 0x7f0c0032;
    public static final int choose_quiz_gap7 = 0x7f0c0034;
    public static final int choose_quiz_gap8 = 0x7f0c0036;
    public static final int choose_quiz_gap9 = 0x7f0c0038;
    public static final int listen_icon = 0x7f0c0039;
    public static final int native_language_phrase = 0x7f0c003a;
    public static final int second_language_phrase = 0x7f0c003b;
    public static final int choose_quiz_quiz_list = 0x7f0c0026;
    public static final int clock_view = 0x7f0c0061;
    public static final int extra_credits_text = 0x7f0c000c;
    /**
     * flash_card here names a view, while LayoutResources.flash_card, 0x7f030003, names a layout,
     * so the two constants are not interchangeable.
     */
    public static final int flash_card = 0x7f0c0013;
    public static final int flash_card_back = 0x7f0c0012;
    public static final int flash_card_front = 0x7f0c0011;
    public static final int gone = 0x7f0c0000;
    public static final int green_tick = 0x7f0c0041;
    public static final int horizontal_line = 0x7f0c0017;
    public static final int i_know_it_button = 0x7f0c0015;
    public static final int left = 0x7f0c0003;
    public static final int left_orb = 0x7f0c0049;
    public static final int list_item_correct_answer_text = 0x7f0c001a;
    public static final int list_item_cross_image = 0x7f0c001b;
    public static final int list_item_incorrect_answer_text = 0x7f0c001c;
    public static final int list_item_question_text = 0x7f0c0018;
    public static final int list_item_tick_image = 0x7f0c0019;
    public static final int loading_progress_container = 0x7f0c003d;
    public static final int loading_progress_spinner = 0x7f0c003e;
    public static final int middle_orb = 0x7f0c0048;
    public static final int next_button = 0x7f0c0042;
    public static final int none = 0x7f0c0004;
    public static final int pie_chart = 0x7f0c005a;
    public static final int pie_chart_dialog_layout_root = 0x7f0c0025;
    public static final int question_progress_bar = 0x7f0c0043;
    public static final int question_screen_ad_place_holder = 0x7f0c000e;
    public static final int question_screen_layout = 0x7f0c003c;
    public static final int quiz_end_layout = 0x7f0c004d;
    public static final int result_percentage_text = 0x7f0c0059;
    public static final int results_number_correct = 0x7f0c0052;
    public static final int results_cross = 0x7f0c0054;
    public static final int results_number_incorrect = 0x7f0c0055;
    public static final int results_progress_bar = 0x7f0c0057;
    public static final int results_score_text = 0x7f0c004e;
    public static final int results_table = 0x7f0c004f;
    /**
     * Each results row comes just before its cells in value: score_table_row_1 0x7f0c0050, then
     * results_tick 0x7f0c0051 and results_number_correct 0x7f0c0052; row_2 0x7f0c0053 precedes
     * results_cross and results_number_incorrect; row_3 precedes results_progress_bar; row_4
     * precedes result_percentage_text.
     */
    public static final int score_table_row_1 = 0x7f0c0050;
    public static final int score_table_row_2 = 0x7f0c0053;
    public static final int score_table_row_3 = 0x7f0c0056;
    public static final int score_table_row_4 = 0x7f0c0058;
    public static final int results_tick = 0x7f0c0051;
    public static final int right = 0x7f0c0005;
    public static final int right_orb = 0x7f0c004a;
    public static final int start_overlay = 0x7f0c0047;
    public static final int start_quiz_button = 0x7f0c005e;
    public static final int start_screen_layout = 0x7f0c005f;
    public static final int starting_time = 0x7f0c004c;
    public static final int stop_overlay = 0x7f0c0044;
    public static final int stop_overlay_big_clock = 0x7f0c0046;
    public static final int text_question = 0x7f0c003f;
    public static final int textview_choose_quiz = 0x7f0c0027;
    public static final int timer_value = 0x7f0c0060;
    public static final int times_up_text = 0x7f0c0045;
    public static final int top = 0x7f0c0006;
    public static final int visible = 0x7f0c0001;
}
