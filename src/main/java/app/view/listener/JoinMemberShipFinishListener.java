/*
 * Callback that finishes JoinMemberShipActivity as soon as onStart runs; onFinish is empty, so the
 * screen closes and nothing further happens here.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.JoinMemberShipActivity;

public class JoinMemberShipFinishListener implements ResultCallback {
    public final JoinMemberShipActivity activity;

    public JoinMemberShipFinishListener(JoinMemberShipActivity activity) {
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
