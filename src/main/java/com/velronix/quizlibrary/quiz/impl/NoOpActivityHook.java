/*
 * Implements every ActivityHook callback with an empty body, so a caller that needs a hook can
 * pass one that draws nothing extra and records no events.
 */
package com.velronix.quizlibrary.quiz.impl;

import android.app.Activity;

import com.velronix.quizlibrary.model.ActivityHook;

/**
 * An object that does nothing for the ActivityHook
 */
public class NoOpActivityHook implements ActivityHook {
    /**
     * No state is kept between calls, so show/hide, start/stop and onActivityStart/onActivityStop
     * need not arrive in pairs.
     */
    @Override
    public void show(Activity a) {
        // no-op
    }

    @Override
    public void showWithMessage(Activity a, String msg) {
        // no-op
    }

    @Override
    public void hide(Activity a) {
        // no-op
    }

    @Override
    public void onActivityStart(Activity a) {
        // no-op
    }

    @Override
    public void onActivityStop(Activity a) {
        // no-op
    }

    @Override
    public void start(Activity a) {
        // no-op
    }

    @Override
    public void stop(Activity a) {
        // no-op
    }

    @Override
    public void logEvent(Activity a, String event) {
        // no-op
    }
}
