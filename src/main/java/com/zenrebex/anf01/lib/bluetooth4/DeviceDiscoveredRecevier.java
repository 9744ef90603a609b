package com.zenrebex.anf01.lib.bluetooth4;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class DeviceDiscoveredRecevier extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The device is passed on as received, so it is null when the extra is absent.
        BluetoothDevice device = intent.getParcelableExtra(DeviceService.EXTRA_DEVICE);
        // A missing RSSI extra reads as 0.
        int rssi = intent.getIntExtra(DeviceService.EXTRA_RSSI, 0);
        onDeviceDiscovered(device, rssi);
    }

    /**
     * This method should be implemented to receive a intent which contains a
     * Blueoothdevice and a rssi value.
     *
     * @param device BluetoothDevice
     * @param rssi   the received signal strength indication
     */
    public abstract void onDeviceDiscovered(BluetoothDevice device, int rssi);

}
