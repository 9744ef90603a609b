/*
 * Restarts the device scan on the POS device selection screen when the action fires.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.SelectPosBtDeviceActivity;

public class SelectPosBtDeviceListener implements ActionListener {
    public final SelectPosBtDeviceActivity activity;

    public SelectPosBtDeviceListener(SelectPosBtDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.restartScan();
    }
}
