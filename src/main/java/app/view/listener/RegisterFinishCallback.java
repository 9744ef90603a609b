/*
 * Closes the registration screen when onStart fires; onFinish does nothing, so only the start
 * signal has an effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.RegisterActivity;

public class RegisterFinishCallback implements ResultCallback {
    private final RegisterActivity activity;

    public RegisterFinishCallback(RegisterActivity activity) {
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
