/*
 * Turns scanned-device broadcasts into AddOk events. The first time an address is seen, it is
 * stored in BleConnector's shared discoveredDevices map. It is then reported, with its address and
 * name, through the manager of the DiscoveryCallback subclass.
 */
package com.mobile.pos.lib.BLE;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mobile.pos.lib.Socket.POSBleDevice;

import app.device.ipc.BleConnector;
import app.device.ipc.BleConnector.DiscoveryCallback;
import app.device.ipc.ble.util.BleLogUtil;

/**
 * BroadReceiver for handling scanned devices.
 *
 */

public abstract class DeviceDiscoveredRecevier extends BroadcastReceiver {

    @Override
     public void onReceive(Context ctx, Intent intent){
        BluetoothDevice device = intent.getParcelableExtra(DeviceService.EXTRA_DEVICE);
        intent.getIntExtra(DeviceService.EXTRA_RSSI, 0);

        // The receiver must also be a DiscoveryCallback, or this cast fails.
        DiscoveryCallback discoveryCallback=  ((DiscoveryCallback)this);

        BleLogUtil.debug("n","onDeviceDiscovered...");
        BleLogUtil.debug("n","device address()::"+(device.getAddress()));

        // Repeat results for an address already in the map are dropped, so each device is reported
        // once while it stays there.
        if(!BleConnector.discoveredDevices.containsKey(device.getAddress())){
            BleConnector.discoveredDevices.put(device.getAddress(),device);
            POSBle posBle=new POSBle();
            posBle.setAction(POSBle.AddOk);
            POSBleDevice bleDevice=new POSBleDevice();
            bleDevice.setAddress((device.getAddress()));
            bleDevice.setDeviceName((device.getName()));
            posBle.setBiz(bleDevice);
            posBle.setMsg("AddOk...");
            discoveryCallback.manager.callback.onBleEvent(posBle);

        }

    }
}
