package com.velronix.quizlibrary;

/**
 * Wrapper for R.styleable resources.
 *
 */
public final class StyleableResources {

    /**
     * Entries ascend and equal the flashCard values in AttrResources; each index constant gives
     * its entry's position, so flashCardBackTextColor, 0x7f01000d, is index 0 and
     * flashCardBackBackground, 0x7f010010, is index 3, and reordering one side alone makes lookups
     * read the wrong attribute.
     */
    public static final int[] FlashCardView = {
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011
    };

    public static final int FlashCardView_flashCardBackBackground = 3;
    public static final int FlashCardView_flashCardBackTextColor = 0;
    public static final int FlashCardView_flashCardFrontBackground = 4;
    public static final int FlashCardView_flashCardFrontTextColor = 1;
    public static final int FlashCardView_flashCardIsShowingBack = 2;
}
