package com.mobile.pos.lib.BLE;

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
 * BroadReceiver for characteristic list
 *
 */

public abstract class CharactertisticListReceiver extends BroadcastReceiver {

    /**
     * Rebuilds the characteristic list for one service and hands it to
     * onCharacteristicListReceived.
     */
    @Override
     public void onReceive(Context ctx, Intent intent){
        String deviceAddress = intent.getStringExtra(DeviceService.EXTRA_DEVICE_ADDRESS);
        // The list extra must have been put as a serializable ArrayList of BleGattCharacteristic;
        // any other type fails this cast.
        List<BluetoothGattCharacteristic> characteristics = BleGattCharacteristic.toCharacteristicList(((ArrayList<BleGattCharacteristic>) intent.getSerializableExtra(DeviceService.EXTRA_CHARACTERISTIC_LIST)));
        // EXTRA_SERVICE must be present, because gatts.service is read without a null check.
        BleGattService gatts = intent.getParcelableExtra(DeviceService.EXTRA_SERVICE);
        onCharacteristicListReceived(deviceAddress, gatts.service, characteristics);
    }

    /**
     * Callback triggered as soon as received list of characteristics from remote device
     * @param deviceAddress
     * @param service
     * @param characteristics a list of {@link BluetoothGattCharacteristic}
     */
    public abstract void onCharacteristicListReceived(
        String deviceAddress,
        BluetoothGattService service,
        List<BluetoothGattCharacteristic> characteristics
    );
}
