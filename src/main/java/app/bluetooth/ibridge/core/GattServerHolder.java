package app.bluetooth.ibridge.core;

import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;

/**
 * The GATT server a bridge opens to offer a service to the reader, and that service.
 */
public class GattServerHolder {
    public BluetoothGattServer gattServer;
    public BluetoothGattService service;
}
