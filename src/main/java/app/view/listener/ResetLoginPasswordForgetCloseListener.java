/*
 * Finishes the forgotten-login-password reset screen when onStart is called. onFinish is left
 * empty, so it has no effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ResetLoginPasswordForgetActivity;

public class ResetLoginPasswordForgetCloseListener implements ResultCallback {
    public final ResetLoginPasswordForgetActivity activity;

    public ResetLoginPasswordForgetCloseListener(ResetLoginPasswordForgetActivity activity) {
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
