package com.zenrebex.anf01.lib.bluetooth4;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bluetooth.ble.gatt.parcel.model.BleGattCharacteristic;
import bluetooth.ble.gatt.parcel.model.BleGattService;

/**
 * Unpacks a characteristic broadcast and hands its parts to onCharacteristicReceived.
 */
public abstract class CharacteristicReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The service and characteristic extras must be present, or the field reads below throw
        // NullPointerException.
        String deviceAddress = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);
        BleGattService bleService = intent.getParcelableExtra(DeviceService.EXTRA_SERVICE);
        BleGattCharacteristic characteristic = intent.getParcelableExtra(DeviceService.EXTRA_CHARACTERISTIC);
        // A missing status extra reads as 0, the same as a sent 0.
        int status = intent.getIntExtra(DeviceService.EXTRA_STATUS, 0);

        BluetoothGattService gattService = bleService.service;
        BluetoothGattCharacteristic gattCharacteristic = characteristic.characteristic;
        // The bytes come from the parcelled characteristic itself, not from a separate value
        // extra.
        byte[] value = gattCharacteristic.getValue();

        onCharacteristicReceived(deviceAddress, gattService, gattCharacteristic, value, status);
    }

    /**
     * This method should be implemented to receive a intent which contains a
     * characteristic
     *
     * @param deviceAddress           the address of the device
     * @param gattService             the {@link BluetoothGattService} of the characteristic
     * @param bluetoothCharacteristic the {@link BluetoothGattCharacteristic} characteristic
     * @param characteristic          byte array containing the value of the characteristic
     * @param status                  the status of the broadcast
     */
    public abstract void onCharacteristicReceived(String deviceAddress, BluetoothGattService gattService,
                                                  BluetoothGattCharacteristic bluetoothCharacteristic, byte[] characteristic,
                                                  int status);

}
