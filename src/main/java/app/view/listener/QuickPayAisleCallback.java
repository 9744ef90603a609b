/*
 * Closes the quick pay aisle screen when onStart fires; onFinish does nothing, so only the start
 * signal has any effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.QuickPayAisleActivity;

public class QuickPayAisleCallback implements ResultCallback {
    private final QuickPayAisleActivity activity;

    public QuickPayAisleCallback(QuickPayAisleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {

    }
}
