/*
 * Asks the system to turn Bluetooth on for the payment screen by starting the standard
 * enable-request activity. Because startActivity is used, no result comes back here.
 */
package app.view.listener;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.lorsatix.pay.view.activity.PayMentActivity;

import app.net.callback.ActionListener;

public class BluetoothEnableRequester implements ActionListener {
    public final PayMentActivity activity;

    public BluetoothEnableRequester(PayMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent requestBlueToothOn = new Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivity(requestBlueToothOn);
    }
}
