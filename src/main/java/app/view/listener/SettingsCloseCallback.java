/*
 * Result callback that finishes the settings activity in onStart; onFinish is empty, so nothing
 * happens when the finish event arrives.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.SettingsActivity;

/**
 * 功能：弹窗回调，关闭当前界面
 */
public class SettingsCloseCallback implements ResultCallback {

    private final SettingsActivity activity;

    public SettingsCloseCallback(SettingsActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        this.activity.finish();
    }

    @Override public void onFinish() {}
}
