/*
 * Ends a timed quiz. It hides the question layout and stop overlay, opens the results screen in
 * score mode and finishes the timed screen.
 */
package com.velronix.quizlibrary;

import android.content.Intent;
import android.view.View;

class ShowResultsTask implements Runnable {
    final TimedQuestionActivity owner;

    ShowResultsTask(TimedQuestionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.questionLayout.setVisibility(View.GONE);
        // Only stopOverlay may be null here; questionLayout must exist.
        if (null != owner.stopOverlay) {
            owner.stopOverlay.setVisibility(View.GONE);
        }
        Intent intent = new Intent(QuizLibraryConstants.actionShowResults);
        // false asks the results screen for its score bar rather than the pie.
        intent.putExtra("pie", false);
        owner.startActivity(intent);
        // finish() removes this screen so Back from the results does not return to it.
        owner.finish();
    }
}
