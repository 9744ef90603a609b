/*
 * Result callback whose start hook finishes the pay password reset screen; the finish hook is
 * empty.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ResetPayPasswordRememberActivity;

public class ResetPayPasswordRememberFinishListener implements ResultCallback {

    public final ResetPayPasswordRememberActivity activity;

    public ResetPayPasswordRememberFinishListener(ResetPayPasswordRememberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.finish();
    }

    @Override
    public void onFinish() {

    }
}
