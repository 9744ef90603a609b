/*
 * Callback that closes the MobileNfcActivity screen when onStart fires; the onFinish callback is
 * empty and triggers nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.MobileNfcActivity;

public class MobileNfcFinishListener implements ResultCallback {
    public final MobileNfcActivity activity;

    public MobileNfcFinishListener(MobileNfcActivity activity) {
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
