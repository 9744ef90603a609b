package com.mobile.pos.lib.BLE;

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
 * BroadReceiver for a descriptor
 *
 */

public abstract class DescriptorReceiver extends BroadcastReceiver{

   /**
    * Forwards a descriptor broadcast to onDescriptorData. The service, characteristic and
    * descriptor extras must all be present, since they are dereferenced directly.
    */
   @Override
   public void onReceive(Context ctx, Intent intent){
      String deviceAddress = intent.getStringExtra(DeviceService.EXTRA_DEVICE_ADDRESS);
      BleGattService gatts = intent.getParcelableExtra(DeviceService.EXTRA_SERVICE);
      BleGattCharacteristic chras = intent.getParcelableExtra(DeviceService.EXTRA_CHARACTERISTIC);
      BleGattDescriptor descriptor = intent.getParcelableExtra(DeviceService.EXTRA_DESCRIPTOR);
      // Status falls back to 0 when absent.
      int status = intent.getIntExtra(DeviceService.EXTRA_STATUS, 0);
      byte[] value = intent.getByteArrayExtra(DeviceService.EXTRA_VALUE);

      // The value passed is the descriptor value carried in the value extra.
      onDescriptorData(deviceAddress, gatts.service, chras.characteristic, descriptor.descriptor, value, status);
   }

   /**
    * 特征描述器回调
    * @param deviceAddress 重要
    * @param service 重要
    * @param characteristic 重要
    * @param descriptor 重要
    * @param value
    * @param status
    */
   public abstract void onDescriptorData(String deviceAddress, BluetoothGattService service, BluetoothGattCharacteristic characteristic,
                                         BluetoothGattDescriptor descriptor, byte [] value, int status);
}
