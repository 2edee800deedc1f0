/*
 * Runnable that, when run, shows DrawableResources.green_orb in the ImageView it was built with,
 * keeping its owning TimedQuestionActivity in a field.
 */
package com.velronix.quizlibrary;

import android.widget.ImageView;

class GreenOrbUpdater implements Runnable {
    final TimedQuestionActivity owner;
    private final ImageView orbView;

    public GreenOrbUpdater(TimedQuestionActivity owner, ImageView orbView) {
        this.owner = owner;
        this.orbView = orbView;
    }

    @Override
    public void run() {
        // Changes a view, so run must happen on the thread that owns orbView.
        orbView.setImageResource(DrawableResources.green_orb);
    }
}
