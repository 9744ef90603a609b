/*
 * Prompts the user to turn Bluetooth on from the UnionPay QR-code POS screen, then has that
 * activity wait for the adapter.
 */
package app.view.listener;

import android.content.Intent;

import com.lorsatix.pay.view.activity.UnionPayQrcodePOSActivity;

import app.net.callback.ActionListener;

public class UnionPayBluetoothEnableAction implements ActionListener {
    private final UnionPayQrcodePOSActivity activity;

    public UnionPayBluetoothEnableAction(UnionPayQrcodePOSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
        // Waiting starts right away, since startActivity does not wait for the user's answer.
        this.activity.waitForBluetooth();
    }
}
