/*
 * Result callback that finishes the bankcard unlock screen as soon as onStart fires; onFinish does
 * nothing, so completion itself triggers nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.BankcardUnlockActivity;

public class BankcardUnlockFinishListener implements ResultCallback {
    public final BankcardUnlockActivity activity;

    public BankcardUnlockFinishListener(final BankcardUnlockActivity activity) {
        this.activity = activity;
    }

    public void onFinish() {
    }

    public void onStart() {
        this.activity.finish();
    }
}
