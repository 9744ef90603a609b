/*
 * Turns a connection-state broadcast into calls on the manager held by the ConnectionCallback
 * subclass. A connect is passed to that manager's connection listener. A disconnect of the bound
 * device clears the shared connected flag and raises a DisConnect event. Other states are ignored.
 */
package com.mobile.pos.lib.BLE;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import app.device.ipc.BleConnector;
import app.device.ipc.BleConnector.ConnectionCallback;
import app.device.ipc.ble.util.BleLogUtil;

/**
 * BroadReceiver for device connection state
 *
 */

public abstract class ConnectionStateReceiver extends BroadcastReceiver {

    @Override
     public void onReceive(Context ctx, Intent intent){
        String deviceAddress = intent.getStringExtra(DeviceService.EXTRA_DEVICE_ADDRESS);
        // A missing state extra reads as disconnected, so it takes the disconnect path.
        int state = intent.getIntExtra(DeviceService.EXTRA_CONNECTION_STATE,
                BluetoothGatt.STATE_DISCONNECTED);

        // Every concrete receiver must be a ConnectionCallback, or this cast fails.
        ConnectionCallback connectionCallback = ((ConnectionCallback) this);
        if(state == BluetoothGatt.STATE_CONNECTED){
            try {
                connectionCallback.manager.connectionListener.onConnected(deviceAddress);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (state == BluetoothGatt.STATE_DISCONNECTED) {
            {
                BleLogUtil.debug("n", "onConnectionState>>>deviceAdress::" + deviceAddress);
                BluetoothDevice boundDevice = connectionCallback.manager.connectedDevice;
                // Disconnects of any other device, or with no bound device, are dropped.
                if (boundDevice != null && deviceAddress.equals(boundDevice.getAddress())) {
                    //断开
                    BleLogUtil.info("n", "蓝牙丢失:" + deviceAddress);
                    BleConnector.connected = false;

                    // The event carries the address as its payload, naming the device that
                    // dropped.
                    POSBle posBle = new POSBle();
                    posBle.setMsg("DisConnect");
                    posBle.setAction(POSBle.DisConnect);
                    posBle.setBiz(deviceAddress);
                    connectionCallback.manager.callback.onBleEvent(posBle);
                }
            }
        }
    }
}
