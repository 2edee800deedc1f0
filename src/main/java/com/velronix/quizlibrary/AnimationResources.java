/*
 * Integer identifiers for four slide animations, covering left and right, in and out, held as
 * compile-time constants.
 */
package com.velronix.quizlibrary;

public final class AnimationResources {
    public static final int slide_in_left = 0x7f040000;
    public static final int slide_in_right = 0x7f040001;
    public static final int slide_out_left = 0x7f040002;
    public static final int slide_out_right = 0x7f040003;
}
