package com.zenrebex.anf01.lib.bluetooth4;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bluetooth.ble.gatt.parcel.model.BleGattCharacteristic;
import bluetooth.ble.gatt.parcel.model.BleGattDescriptor;
import bluetooth.ble.gatt.parcel.model.BleGattService;

/**
 * Unpacks a descriptor broadcast and hands its parts to onDescriptorReceived.
 */
public abstract class DescriptorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String deviceAddress = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);
        // The service, characteristic and descriptor extras are all required; any missing one
        // throws NullPointerException at the call below.
        BleGattService service = intent.getParcelableExtra(DeviceService.EXTRA_SERVICE);
        BleGattCharacteristic characteristic = intent.getParcelableExtra(DeviceService.EXTRA_CHARACTERISTIC);
        BleGattDescriptor descriptor = intent.getParcelableExtra(DeviceService.EXTRA_DESCRIPTOR);

        // A missing status extra reads as 0.
        int status = intent.getIntExtra(DeviceService.EXTRA_STATUS, 0);
        byte[] value = intent.getByteArrayExtra(DeviceService.EXTRA_VALUE);

        // The byte array handed on is the descriptor value carried in the broadcast.
        onDescriptorReceived(deviceAddress, service.service, characteristic.characteristic, descriptor.descriptor,
                value, status);
    }

    /**
     * This method should be implemented to receive a intent which contains a
     * descriptor
     *
     * @param deviceAddress             the address of the device
     * @param gattService               the {@link BluetoothGattService} of the descriptor
     * @param bluetoothCharacteristic   the {@link BluetoothGattCharacteristic} of the descriptor
     * @param bluetoothGattDescriptor   the {@link BluetoothGattDescriptor} descriptor
     * @param descriptor                byte array containing the value of the descriptor
     * @param status                    the status of the broadcast
     */
    public abstract void onDescriptorReceived(String deviceAddress, BluetoothGattService gattService,
                                              BluetoothGattCharacteristic bluetoothCharacteristic,
                                              BluetoothGattDescriptor bluetoothGattDescriptor, byte[] descriptor, int status);

}
