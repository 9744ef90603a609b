/*
 * Callback that finishes ResetLoginPasswordRememberActivity when onStart is called; onFinish
 * contains no statements, so leaving the screen is the only effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ResetLoginPasswordRememberActivity;

public class ResetPasswordFinishListener implements ResultCallback {
    public final ResetLoginPasswordRememberActivity activity;

    public ResetPasswordFinishListener(ResetLoginPasswordRememberActivity activity) {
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
