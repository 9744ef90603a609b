/*
 * Closes the pay-password authentication screen on the callback's start signal. The finish signal
 * is ignored.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.PaypwdAuthenticateActivity;

public class PaypwdAuthenticateCloseListener implements ResultCallback {
    public final PaypwdAuthenticateActivity activity;

    public PaypwdAuthenticateCloseListener(PaypwdAuthenticateActivity activity) {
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
