/*
 * Closes the fingerprint settings screen as soon as the callback's onStart fires, not at onFinish,
 * which does nothing here.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.FingerPrintSettingActivity;

import app.net.callback.ResultCallback;

public class FingerPrintSettingFinisher implements ResultCallback {
    private final FingerPrintSettingActivity activity;

    public FingerPrintSettingFinisher(FingerPrintSettingActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
        this.activity.finish();
    }
}
