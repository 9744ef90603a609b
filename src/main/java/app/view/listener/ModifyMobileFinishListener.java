/*
 * Callback that finishes ModifyMobileNumberActivity the moment onStart is invoked; onFinish has an
 * empty body, so that path changes nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ModifyMobileNumberActivity;

public class ModifyMobileFinishListener implements ResultCallback {
    public final ModifyMobileNumberActivity activity;

    public ModifyMobileFinishListener(ModifyMobileNumberActivity activity) {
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
