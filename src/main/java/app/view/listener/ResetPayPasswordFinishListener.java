/*
 * Callback that closes the pay password reset verification screen on onStart. onFinish does
 * nothing, so only the first callback has an effect.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.ResetPayPasswordForgetVerifyActivity;

import app.net.callback.ResultCallback;

public class ResetPayPasswordFinishListener implements ResultCallback {
    public final ResetPayPasswordForgetVerifyActivity activity;

    public ResetPayPasswordFinishListener(ResetPayPasswordForgetVerifyActivity activity) {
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
