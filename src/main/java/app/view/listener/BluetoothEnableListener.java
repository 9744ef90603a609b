/*
 * Action listener that asks the system to switch Bluetooth on by launching the standard adapter
 * enable-request intent from the device-selection screen.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.SelectBaifuPosBtDeviceActivity;

public class BluetoothEnableListener implements ActionListener {
    public final SelectBaifuPosBtDeviceActivity activity;

    public BluetoothEnableListener(final SelectBaifuPosBtDeviceActivity activity) {
        this.activity = activity;
    }

    public void onAction() {
        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
        // Started with startActivity, not for a result, so this screen is not told whether the
        // user agreed.
        this.activity.startActivity(intent);
    }
}
