package com.velronix.quizlibrary.model;

import android.app.Activity;

/**
 * An interface to allow additional on-screen elements to be drawn when an
 * activity is being showed.
 */
public interface ActivityHook {
    /**
     * Activity is being shown
     *
     * @param a activity being shown
     */
    void show(Activity a);

    /**
     * Activity is being shown and you need to display a message
     *
     * @param a activity being shown
     * @param msg message to be shown
     */
    void showWithMessage(Activity a, String msg);

    /**
     * Hide any additional onscreen details from {@link #show}
     *
     * @param a activity being hidden
     */
    void hide(Activity a);

    /**
     * Activity has started; paired with {@link #onActivityStop}
     *
     * @param a activity being started
     */
    void onActivityStart(Activity a);

    /**
     * Activity has stopped
     *
     * @param a activity being stopped
     */
    void onActivityStop(Activity a);

    /**
     * A quiz screen has started; paired with {@link #stop}
     *
     * @param a activity being started
     */
    void start(Activity a);

    /**
     * A quiz screen has stopped
     *
     * @param a activity being stopped
     */
    void stop(Activity a);

    /**
     * Records an event, such as a button press
     *
     * @param a activity the event happened in
     * @param event name of the event
     */
    void logEvent(Activity a, String event);
}
