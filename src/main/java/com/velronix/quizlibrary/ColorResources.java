/*
 * Integer identifiers for the colours used by buttons, lines, panels, the pie chart, the question
 * progress bar and screen backgrounds.
 */
package com.velronix.quizlibrary;

public final class ColorResources {
    /**
     * Each value names a colour resource and is not itself an ARGB colour, so drawing code must
     * resolve it through the app's Resources first; used directly as a colour it would paint
     * something unrelated.
     */
    public static final int button_text = 0x7f070000;
    public static final int line = 0x7f070012;
    public static final int panel_background = 0x7f070013;
    /**
     * Each pie chart slice colour, correct and incorrect alike, has its own matching outline
     * colour, and the chart as a whole has a separate outline and text colour.
     */
    public static final int pie_chart_correct_slice = 0x7f070014;
    public static final int pie_chart_correct_slice_outline = 0x7f070015;
    public static final int pie_chart_incorrect_slice = 0x7f070016;
    public static final int pie_chart_incorrect_slice_outline = 0x7f070017;
    public static final int pie_chart_outline = 0x7f070018;
    public static final int pie_chart_text_color = 0x7f070019;
    public static final int question_progress_bar_background = 0x7f07001a;
    public static final int question_progress_bar_correct = 0x7f07001b;
    public static final int question_progress_bar_incorrect = 0x7f07001c;
    public static final int quiz_answer_button_boxed_button_fill_color = 0x7f07001d;
    public static final int quiz_answer_button_boxed_button_pressed_fill_color = 0x7f07001e;
    public static final int quiz_answer_button_boxed_button_pressed_stroke_color = 0x7f07001f;
    public static final int quiz_answer_button_boxed_button_stroke_color = 0x7f070020;
    public static final int quiz_panel_text_color = 0x7f070023;
    public static final int screen_background = 0x7f070028;
    public static final int textview_button_text = 0x7f07002b;
}
