/*
 * Result callback whose onStart finishes the confirm-pay-password activity; onFinish is empty, so
 * only the start event closes the screen.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.ConfirmPayPwdActivity;

/**
 * 功能：弹窗回调，关闭当前界面
 */
public class ConfirmPayPwdCloseCallback implements ResultCallback {

    private final ConfirmPayPwdActivity activity;

    public ConfirmPayPwdCloseCallback(final ConfirmPayPwdActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        this.activity.finish();
    }

    @Override public void onFinish() {}
}
