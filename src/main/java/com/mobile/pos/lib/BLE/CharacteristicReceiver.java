package com.mobile.pos.lib.BLE;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bluetooth.ble.gatt.parcel.model.BleGattCharacteristic;
import bluetooth.ble.gatt.parcel.model.BleGattService;

/**
 * BroadReceiver for handling characteristic data
 */

public abstract class CharacteristicReceiver extends BroadcastReceiver {

    /**
     * Unpacks a characteristic broadcast and forwards it to onCharacteristicData. EXTRA_SERVICE
     * and EXTRA_CHARACTERISTIC must both be present, because they are dereferenced without a null
     * check.
     */
    @Override
     public void onReceive(Context ctx, Intent intent){
        String deviceAddress = intent.getStringExtra(DeviceService.EXTRA_DEVICE_ADDRESS);
        BleGattService gattServices = intent.getParcelableExtra(DeviceService.EXTRA_SERVICE);
        BleGattCharacteristic gattCharacteristics = intent.getParcelableExtra(DeviceService.EXTRA_CHARACTERISTIC);
        // Status falls back to 0 when the broadcast carries none.
        int status = intent.getIntExtra(DeviceService.EXTRA_STATUS, 0);
        // The value passed on is read from the parceled characteristic, not from a separate extra.
        onCharacteristicData(
                deviceAddress,
                gattServices.service,
                gattCharacteristics.characteristic,
                gattCharacteristics.characteristic.getValue(),
                status);
    }

    /**
     * Callback triggered as soon as received characteristic data from remote device
     * @param deviceAddress
     * @param service
     * @param characteristic
     * @param value the raw value of this characteristic
     * @param status status of the characteristic data
     */
    public abstract void onCharacteristicData(
        String deviceAddress,
        BluetoothGattService service,
        BluetoothGattCharacteristic characteristic,
        byte[] value,
        int status
    );
}
