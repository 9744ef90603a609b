/*
 * Switches the POS QR screen from its device layout to the nearby-device layout and starts
 * scanning, setting keyPending first so it is already true when startScan runs.
 */
package app.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.UnionPayQrcodePOSActivity;

import app.net.callback.ActionListener;

public class UnionPayPosShowListener implements ActionListener {

    public final UnionPayQrcodePOSActivity activity;

    public UnionPayPosShowListener(UnionPayQrcodePOSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.keyPending = true;
        activity.deviceLayout.setVisibility(View.GONE);
        activity.aroundDeviceLayout.setVisibility(View.VISIBLE);
        activity.startScan();
    }
}
