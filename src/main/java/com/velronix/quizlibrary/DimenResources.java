/*
 * Integer identifiers for dimension resources: margins, paddings, text sizes, icon sizes and
 * heights used by the quiz screens, buttons, results and timer.
 */
package com.velronix.quizlibrary;

public final class DimenResources {
    /**
     * These are identifiers, not lengths; code must resolve each one through Resources, for
     * example with getDimensionPixelSize, to get a pixel size, since the raw int is not a usable
     * measurement.
     */
    public static final int about_box_button_padding = 0x7f080000;
    public static final int action_button_text_size = 0x7f080001;
    public static final int action_button_text_size_small = 0x7f080002;
    public static final int answer_button_left_margin = 0x7f080003;
    public static final int answer_button_list_margin = 0x7f080004;
    public static final int answer_button_text_size = 0x7f080005;
    public static final int answer_list_icon_size = 0x7f080006;
    public static final int answer_screen_answer_button_left_margin = 0x7f080007;
    public static final int answer_screen_answer_icon_left_margin = 0x7f080008;
    public static final int answer_table_row_spacing = 0x7f080009;
    public static final int bullet_button_size = 0x7f08000a;
    public static final int choose_quiz_button_list_margin = 0x7f08000b;
    public static final int choose_quiz_button_list_margin_vertical = 0x7f08000c;
    public static final int common_margin = 0x7f08000d;
    public static final int half_common_margin = 0x7f08000e;
    public static final int next_arrow_button_size = 0x7f08000f;
    public static final int panel_text_size = 0x7f080010;
    public static final int pie_chart_dialog_title_size = 0x7f080011;
    public static final int question_progress_bar_height = 0x7f080012;
    public static final int question_screen_content_right_margin = 0x7f080013;
    /**
     * The four box paddings, the box radius and the stroke width belong with the boxed answer
     * button fill and stroke colours in ColorResources and the boxed background drawables in
     * DrawableResources, which share the same prefix.
     */
    public static final int quiz_answer_button_boxed_background_box_padding_bottom = 0x7f080014;
    public static final int quiz_answer_button_boxed_background_box_padding_left = 0x7f080015;
    public static final int quiz_answer_button_boxed_background_box_padding_right = 0x7f080016;
    public static final int quiz_answer_button_boxed_background_box_padding_top = 0x7f080017;
    public static final int quiz_answer_button_boxed_background_box_radius = 0x7f080018;
    public static final int quiz_answer_button_boxed_background_stroke_width = 0x7f080019;
    public static final int quiz_button_text_size = 0x7f08001a;
    public static final int quiz_incorrect_list_icon_margin = 0x7f08001b;
    public static final int quiz_incorrect_list_text_size = 0x7f08001c;
    public static final int quiz_menu_button_box_padding_left = 0x7f08001d;
    public static final int quiz_menu_button_box_padding_right = 0x7f08001e;
    public static final int quiz_menu_button_drawable_padding = 0x7f08001f;
    public static final int quiz_menu_button_max_height = 0x7f080020;
    public static final int quiz_menu_button_width = 0x7f080021;
    public static final int results_correct_incorrect_number_text_size = 0x7f080022;
    public static final int results_icon_size = 0x7f080023;
    public static final int score_text_size = 0x7f080024;
    public static final int separator_line_height = 0x7f080025;
    /**
     * Values jump here from 0x7f080025 to 0x7f08002e, so the constants do not form one unbroken
     * run; look each one up by name and never compute one identifier from another.
     */
    public static final int tick_height = 0x7f08002e;
    public static final int timer_icon_size = 0x7f08002f;
    public static final int timer_text_size = 0x7f080030;
    public static final int title_text_size = 0x7f080031;
}
