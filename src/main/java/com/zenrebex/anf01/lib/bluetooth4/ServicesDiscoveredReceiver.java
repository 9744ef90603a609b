package com.zenrebex.anf01.lib.bluetooth4;

import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bluetooth.ble.gatt.parcel.model.BleGattService;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers the services discovered on one device.
 */
public abstract class ServicesDiscoveredReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String deviceAddress = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);
        // Raw cast: the extra must be an ArrayList, or this throws ClassCastException.
        ArrayList serviceList = (ArrayList) intent
                .getSerializableExtra(DeviceService.EXTRA_SERVICE_LIST);

        // Converts the parcel model list into platform service objects before delivery.
        List<BluetoothGattService> bluetoothServicesList = BleGattService.toServiceList(serviceList);

        onServicesDiscovered(deviceAddress, bluetoothServicesList);
    }

    /**
     * This method should be implemented to receive a intent which contains a
     * list of services for a given deviceAddress.
     *
     * @param deviceAddress the address of the device from which the services were discovered
     * @param services      the list of services
     */
    public abstract void onServicesDiscovered(String deviceAddress, List<BluetoothGattService> services);
}
