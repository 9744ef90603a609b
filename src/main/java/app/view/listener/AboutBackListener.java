/*
 * Back callback for the about screen: onStart closes the activity at once and onFinish does
 * nothing.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.AboutActivity;

import app.net.callback.ResultCallback;

public class AboutBackListener implements ResultCallback {

    public final AboutActivity activity;

    public AboutBackListener(AboutActivity activity) {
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
