/*
 * Finishes the reset-password verification screen when the callback reports a start. The finish
 * report is a no-op, so only onStart closes the screen.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ResetLoginPasswordForgetVerifyActivity;

public class ResetLoginPasswordForgetVerifyCloseListener implements ResultCallback {
    public final ResetLoginPasswordForgetVerifyActivity activity;

    public ResetLoginPasswordForgetVerifyCloseListener(ResetLoginPasswordForgetVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        // No-op
    }
}
