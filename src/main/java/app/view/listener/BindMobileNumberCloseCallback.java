/*
 * Result callback that finishes the bind-mobile-number activity when onStart is called, so a
 * dialog wired to it closes the screen; onFinish has no effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.BindMobileNumberActivity;

/**
 * 功能：弹窗回调，关闭当前界面
 */
public class BindMobileNumberCloseCallback implements ResultCallback {

    private final BindMobileNumberActivity activity;

    public BindMobileNumberCloseCallback(final BindMobileNumberActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        this.activity.finish();
    }

    @Override public void onFinish() {}
}
