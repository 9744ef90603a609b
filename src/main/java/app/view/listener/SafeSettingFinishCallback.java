/*
 * Closes the safety settings screen when onStart fires; onFinish does nothing, so only the start
 * signal has any effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.SafeSettingActivity;

public class SafeSettingFinishCallback implements ResultCallback {
    private final SafeSettingActivity activity;

    public SafeSettingFinishCallback(SafeSettingActivity activity) {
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
