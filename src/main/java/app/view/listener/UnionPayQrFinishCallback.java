/*
 * Closes the UnionPay QR code screen when onStart fires; onFinish does nothing, so only the start
 * signal has any effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.UnionPayQRcodeNewActivity;

public class UnionPayQrFinishCallback implements ResultCallback {
    private final UnionPayQRcodeNewActivity activity;

    public UnionPayQrFinishCallback(UnionPayQRcodeNewActivity activity) {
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
