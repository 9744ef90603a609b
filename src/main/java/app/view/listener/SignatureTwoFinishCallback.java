/*
 * Closes the second signature screen when onStart fires; onFinish does nothing, so only the start
 * signal has any effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.SignatureTwoActivity;

public class SignatureTwoFinishCallback implements ResultCallback {
    private final SignatureTwoActivity activity;

    public SignatureTwoFinishCallback(SignatureTwoActivity activity) {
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
