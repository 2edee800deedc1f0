/*
 * Integer identifiers for layout resources that build the about dialog, flash cards, menu buttons,
 * question screens, the incorrect answer list, the quiz end screen, the start screen and the
 * timer.
 */
package com.velronix.quizlibrary;

public final class LayoutResources {
    /**
     * These values go where a layout is inflated or set as content; IdResources values name views
     * inside layouts and do not belong here, even when the names match.
     */
    public static final int about_dialog = 0x7f030000;
    public static final int admob_section = 0x7f030001;
    public static final int category_row = 0x7f030002;
    public static final int flash_card = 0x7f030003;
    public static final int flash_card_layout = 0x7f030004;
    public static final int horizonal_line = 0x7f030005;
    public static final int incorrectlistlistrow = 0x7f030006;
    public static final int partial_question_screen_question_view = 0x7f030007;
    public static final int partial_question_screen_wrong_answer_view = 0x7f030008;
    public static final int pie_chart_dialog = 0x7f030009;
    public static final int quiz_menu_button = 0x7f03000a;
    public static final int quiz_menu_button_start = 0x7f03000b;
    public static final int quiz_menu_button_vertically_stacked = 0x7f03000c;
    public static final int quiz_screen_choose_quiz = 0x7f03000d;
    public static final int quiz_screen_choose_quiz_options = 0x7f03000e;
    public static final int quiz_screen_phrase_list = 0x7f03000f;
    public static final int quiz_screen_question_screen = 0x7f030010;
    public static final int quiz_screen_timed_question_screen = 0x7f030011;
    public static final int quizscreenincorrectlist = 0x7f030012;
    public static final int quizscreenquizend = 0x7f030013;
    public static final int quizstart = 0x7f030014;
    public static final int timer = 0x7f030015;
}
