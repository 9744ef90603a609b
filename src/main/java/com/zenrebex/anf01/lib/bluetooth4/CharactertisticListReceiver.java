package com.zenrebex.anf01.lib.bluetooth4;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bluetooth.ble.gatt.parcel.model.BleGattCharacteristic;
import bluetooth.ble.gatt.parcel.model.BleGattService;

import java.util.ArrayList;
import java.util.List;

/**
 * Unpacks a broadcast listing the characteristics of one service on one device.
 */
public abstract class CharactertisticListReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String deviceAddress = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);
        // Raw cast: the extra must be an ArrayList, or this throws ClassCastException.
        ArrayList bCharacteristicList = (ArrayList) intent
                .getSerializableExtra(DeviceService.EXTRA_CHARACTERISTIC_LIST);
        // Converts the parcel model list into platform characteristic objects before delivery.
        List<BluetoothGattCharacteristic> characteristicList = BleGattCharacteristic.toCharacteristicList(bCharacteristicList);
        BleGattService service = intent.getParcelableExtra(DeviceService.EXTRA_SERVICE);

        // The service extra is required; without it service.service throws NullPointerException.
        onCharacteristicListReceived(deviceAddress, service.service, characteristicList);
    }

    /**
     * This method should be implemented to receive a intent which contains a
     * list of characteristics for a given bluetoothgattservice and deviceAddress.
     *
     * @param deviceAddress           the address of the device from which the services were
     *                                discovered
     * @param bluetoothGattService       the bluetooth gatt service that contains the
     *                                characteristics
     * @param characteristicList the list of characteristics for the given service
     */
    public abstract void onCharacteristicListReceived(String deviceAddress,
                                                      BluetoothGattService bluetoothGattService,
                                                      List<BluetoothGattCharacteristic> characteristicList);
}
