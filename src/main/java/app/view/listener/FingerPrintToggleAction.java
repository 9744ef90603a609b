/*
 * Stops a running fingerprint scan on the settings screen when the action fires.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.FingerPrintSettingActivity;

import app.net.callback.ActionListener;

public class FingerPrintToggleAction implements ActionListener {
    private final FingerPrintSettingActivity activity;

    public FingerPrintToggleAction(FingerPrintSettingActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onAction() {
        // cancel is called only while the manager reports that it is listening, so an idle manager
        // is left alone.
        if (this.activity.fingerprintManager.isListening()) {
            this.activity.fingerprintManager.cancel();
        }
    }
}
