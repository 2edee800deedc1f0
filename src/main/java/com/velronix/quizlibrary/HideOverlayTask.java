/*
 * Runnable that hides the owning activity's startOverlay when that field is set, then starts the
 * activity's timer with 31000 and 1000.
 */
package com.velronix.quizlibrary;

import android.view.View;

class HideOverlayTask implements Runnable {
    final TimedQuestionActivity owner;

    HideOverlayTask(TimedQuestionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only the hiding is skipped when startOverlay is null; the timer still starts.
        if (null != owner.startOverlay) {
            owner.startOverlay.setVisibility(View.GONE);
        }
        // Now start the countdown.
        owner.startTimer(31000, 1000);
    }
}
