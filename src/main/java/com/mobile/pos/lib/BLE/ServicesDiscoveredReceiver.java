/*
 * Handles the broadcast sent after GATT service discovery. It rebuilds the service list and looks
 * up the connector's device by address. On the first discovered service whose UUID matches one
 * fixed UUID, it stops any running scan, sets the shared static initialized flag and reports
 * InitOk with the device address and name through the connector's callback. Notification on one
 * characteristic of that service is then requested whether or not a match was found.
 */
package com.mobile.pos.lib.BLE;

import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.mobile.pos.lib.Socket.POSBleDevice;

import app.device.ipc.BleConnector;
import bluetooth.ble.gatt.parcel.model.BleGattService;

import java.util.ArrayList;
import java.util.List;

public abstract class ServicesDiscoveredReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String address = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);

        List<BluetoothGattService> services = BleGattService.toServiceList((ArrayList) intent.getSerializableExtra(DeviceService.EXTRA_SERVICES));

        // Only a BleConnector.ServicesDiscoveredHandler subclass passes this cast, and its
        // connector supplies the scan service and the callback.
        BleConnector.ServicesDiscoveredHandler handler = (BleConnector.ServicesDiscoveredHandler) this;
        handler.connector.device = BleConnector.devices.get(address);
        for (BluetoothGattService service : services) {
            service.getType();
            // Because the static initialized flag is checked here, InitOk fires once across all
            // connectors for as long as the flag stays true.
            if ("49535343-fe7d-4ae5-8fa9-9fafd205e455".equalsIgnoreCase(service.getUuid().toString()) && !BleConnector.initialized) {
                BleConnector connector = handler.connector;
                try {
                    // stop scanning once the expected service has been found
                    if (connector.scanning) {
                        connector.scanning = false;
                        connector.service.stopScan();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                BleConnector.initialized = true;
                POSBle bag = new POSBle();
                bag.setAction(POSBle.InitOk);
                bag.setMsg("InitOk");
                POSBleDevice posBleDevice = new POSBleDevice();
                posBleDevice.setAddress(handler.connector.device.getAddress());
                posBleDevice.setDeviceName(handler.connector.device.getName());
                bag.setBiz(posBleDevice);
                handler.connector.callback.onResult(bag);
                BleConnector.initialized = true;
            }
        }
        try {
            // This runs even when no matching service was found, and a RemoteException is only
            // printed.
            handler.connector.service.setCharacteristicNotification(address, "49535343-fe7d-4ae5-8fa9-9fafd205e455", "49535343-1e4d-4bd9-ba61-23c647249616", true);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
