/*
 * Result callback that finishes the SMS verification activity when onStart fires; onFinish is
 * empty, so the finish event leaves the screen open.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.QuickDredgeSMSVerificationActivity;

/**
 * 功能：弹窗回调，关闭当前界面
 */
public class QuickDredgeSmsVerificationCloseCallback implements ResultCallback {

    private final QuickDredgeSMSVerificationActivity activity;

    public QuickDredgeSmsVerificationCloseCallback(final QuickDredgeSMSVerificationActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        this.activity.finish();
    }

    @Override public void onFinish() {}
}
