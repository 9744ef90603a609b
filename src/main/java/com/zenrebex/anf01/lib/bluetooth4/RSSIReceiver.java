package com.zenrebex.anf01.lib.bluetooth4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Delivers an RSSI reading for a device address.
 */
public abstract class RSSIReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String deviceAddress = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);
        // Missing RSSI or status extras both read as 0, the same as sent zeros.
        int rssi = intent.getIntExtra(DeviceService.EXTRA_RSSI, 0);
        int status = intent.getIntExtra(DeviceService.EXTRA_STATUS, 0);
        onRssiReceived(deviceAddress, rssi, status);
    }

    /**
     * This method should be implemented to receive a intent which contains an
     * rssi value for a given device and deviceAddress.
     *
     * @param deviceAddress the address of the device
     * @param rssi          the received signal strength indication
     * @param status        the status of the broadcasted intent
     */
    public abstract void onRssiReceived(String deviceAddress, int rssi, int status);

}
