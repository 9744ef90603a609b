/*
 * Closes the new-login-password screen when the callback's onStart fires; onFinish is empty, so
 * nothing more happens when the callback finishes.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.ResetLoginPasswordNewPwdActivity;

import app.net.callback.ResultCallback;

public class ResetLoginPasswordNewPwdFinisher implements ResultCallback {
    private final ResetLoginPasswordNewPwdActivity activity;

    public ResetLoginPasswordNewPwdFinisher(ResetLoginPasswordNewPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
        this.activity.finish();
    }
}
