/*
 * Integer identifiers for custom view attributes, one constant per attribute name. The five
 * flashCard values are the same ones StyleableResources.FlashCardView lists, so the two classes
 * must change together.
 */
package com.velronix.quizlibrary;

public final class AttrResources {
    /**
     * Fields follow name order, not value order: flashCardBackTextColor at 0x7f01000d is the
     * lowest of the flashCard group and comes first in FlashCardView, while this field at
     * 0x7f010010 sits at index 3 there.
     */
    public static final int flashCardBackBackground = 0x7f010010;
    public static final int flashCardBackTextColor = 0x7f01000d;
    public static final int flashCardFrontBackground = 0x7f010011;
    public static final int flashCardFrontTextColor = 0x7f01000e;
    public static final int flashCardIsShowingBack = 0x7f01000f;
    /**
     * The ten quiz_ attributes take the consecutive values 0x7f010000 through 0x7f010009.
     */
    public static final int quiz_background = 0x7f010000;
    public static final int quiz_panel_separator_visibility = 0x7f010001;
    public static final int quiz_question_screen_answer_icon_location = 0x7f010002;
    public static final int quiz_question_screen_correct_answer_background = 0x7f010003;
    public static final int quiz_question_screen_drawable_a = 0x7f010004;
    public static final int quiz_question_screen_drawable_b = 0x7f010005;
    public static final int quiz_question_screen_drawable_c = 0x7f010006;
    public static final int quiz_question_screen_drawable_d = 0x7f010007;
    public static final int quiz_question_screen_incorrect_answer_background = 0x7f010008;
    public static final int quiz_question_screen_other_incorrect_answer_background = 0x7f010009;
}
