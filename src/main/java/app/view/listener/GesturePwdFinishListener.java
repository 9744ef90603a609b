/*
 * Callback that closes the gesture password screen when onStart is invoked; onFinish has no body
 * and performs no work.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.GesturePwdActivity;

public class GesturePwdFinishListener implements ResultCallback {
    public final GesturePwdActivity activity;

    public GesturePwdFinishListener(GesturePwdActivity activity) {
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
