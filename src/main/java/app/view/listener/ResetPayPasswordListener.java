/*
 * Finishes the reset pay password screen as soon as the callback's start event fires; nothing
 * happens on finish.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ResetPayPasswordNewPwdActivity;

public class ResetPayPasswordListener implements ResultCallback {
    public final ResetPayPasswordNewPwdActivity activity;

    public ResetPayPasswordListener(ResetPayPasswordNewPwdActivity activity) {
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
