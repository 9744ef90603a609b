/*
 * Asks the user to switch Bluetooth on, records on the activity that the request was made, and has
 * the activity wait for the adapter.
 */
package app.view.listener;

import android.content.Intent;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

import app.net.callback.ActionListener;

public class MyDeviceBluetoothEnableAction implements ActionListener {
    private final MyDeviceInfoActivity activity;

    public MyDeviceBluetoothEnableAction(MyDeviceInfoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onAction() {
        this.activity.startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
        this.activity.bluetoothEnableRequested = 1;
        // startActivity returns at once, so waiting starts before the user has answered the
        // prompt.
        this.activity.waitForBluetooth();
    }
}
