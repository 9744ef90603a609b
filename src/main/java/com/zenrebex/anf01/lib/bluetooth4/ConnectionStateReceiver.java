package com.zenrebex.anf01.lib.bluetooth4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Delivers connection state changes for a device address.
 */
public abstract class ConnectionStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String deviceAddress = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);
        // A missing state extra reads as 0, the same as a sent 0.
        int connectionState = intent.getIntExtra(DeviceService.EXTRA_CONNECTION_STATE, 0);
        onConnectionStateChanged(deviceAddress, connectionState);
    }

    /**
     * This method should be implemented to receive a intent which contains a
     * connection state with a deviceAddress.
     *
     * @param deviceAddress    the address of the device
     * @param connectionState the connectionstate
     */
    public abstract void onConnectionStateChanged(String deviceAddress, int connectionState);

}
