/*
 * Back callback for the reset login password screen: onStart finishes the activity at once without
 * confirmation, and onFinish does nothing.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.ResetLoginPasswordActivity;

import app.net.callback.ResultCallback;

public class ResetLoginPwdBackListener implements ResultCallback {

    public final ResetLoginPasswordActivity activity;

    public ResetLoginPwdBackListener(ResetLoginPasswordActivity activity) {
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
