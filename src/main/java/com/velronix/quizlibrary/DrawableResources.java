/*
 * Integer identifiers for image resources: icons, bullet points, arrows, orbs, ticks, crosses,
 * panel and score backgrounds and the boxed answer button states.
 */
package com.velronix.quizlibrary;

public final class DrawableResources {
    public static final int big_clock_icon = 0x7f020002;
    public static final int big_green_tick = 0x7f020003;
    public static final int blank_square = 0x7f020004;
    public static final int bullet_button_with_highlight = 0x7f020005;
    public static final int bullet_point = 0x7f020006;
    public static final int bullet_point_highlight = 0x7f020007;
    public static final int bullet_point_highlight_small = 0x7f020008;
    public static final int bullet_point_small = 0x7f020009;
    public static final int bullet_point_small_darker = 0x7f02000a;
    public static final int clock = 0x7f02000c;
    public static final int flash_card_background = 0x7f020028;
    /**
     * GreenOrbUpdater shows this image in an ImageView when it runs; grey_orb is the other orb
     * image in this class.
     */
    public static final int green_orb = 0x7f020029;
    /**
     * IdResources also has a green_tick, with the different value 0x7f0c0041; that one names a
     * view and this one an image, so the class prefix decides which resource a lookup gets.
     */
    public static final int green_tick = 0x7f02002a;
    public static final int grey_orb = 0x7f02002b;
    public static final int a = 0x7f020000;
    public static final int b = 0x7f020001;
    public static final int icon_back = 0x7f020031;
    public static final int icon_beat_the_clock = 0x7f020032;
    public static final int c = 0x7f02000b;
    public static final int d = 0x7f020027;
    public static final int icon_info = 0x7f020033;
    public static final int icon_more = 0x7f020034;
    public static final int icon_reference = 0x7f020035;
    public static final int icon_start = 0x7f020036;
    public static final int icon_stop_watch = 0x7f020037;
    public static final int icon_upgrade = 0x7f020038;
    public static final int icon_write = 0x7f020039;
    public static final int next_arrow = 0x7f02003a;
    public static final int next_arrow_highlight = 0x7f02003b;
    public static final int next_arrow_with_highlight = 0x7f02003c;
    public static final int panel_border = 0x7f02003d;
    public static final int question_progress_bar = 0x7f02003e;
    public static final int quiz_answer_button_boxed_background = 0x7f02003f;
    public static final int quiz_answer_button_boxed_background_pressed = 0x7f020040;
    public static final int quiz_answer_button_boxed_background_state_list = 0x7f020041;
    public static final int red_cross = 0x7f020048;
    public static final int score_box = 0x7f020049;
    public static final int star = 0x7f02004b;
    /**
     * Fields follow name order rather than value order, so their position here says nothing about
     * their values.
     */
    public static final int wood = 0x7f02004c;
}
