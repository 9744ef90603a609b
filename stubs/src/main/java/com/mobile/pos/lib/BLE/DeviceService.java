package com.mobile.pos.lib.BLE;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.UUID;

import bluetooth.ble.gatt.parcel.model.BleGattService;
import cardreader.sim.SimReader;

/**
 * Stand-in for the LingGang BLE library's device service (com.mobile.pos.lib.BLE, not served): it
 * scans, connects and talks to the reader and tells the app by broadcasts, whose extras the
 * library's receivers read. The reader is the simulated one ({@link SimReader}): a scan
 * finds it when its address is set, a connect to that address succeeds and reports the reader's
 * serial service. It does not speak the LingGang data protocol, so a write gets no reply.
 */
public class DeviceService {
    public static final String ACTION_DEVICE_DISCOVERED = "com.mobile.pos.lib.BLE.DEVICE_DISCOVERED";
    public static final String ACTION_CONNECTION_STATE = "com.mobile.pos.lib.BLE.CONNECTION_STATE";
    public static final String ACTION_SERVICES_DISCOVERED = "com.mobile.pos.lib.BLE.SERVICES_DISCOVERED";
    public static final String ACTION_DEVICE_ERROR = "com.mobile.pos.lib.BLE.DEVICE_ERROR";
    /** The reader's serial-over-BLE service. */
    public static final String SERIAL_SERVICE = "49535343-fe7d-4ae5-8fa9-9fafd205e455";

    public static final String EXTRA_ADDRESS = "com.mobile.pos.lib.BLE.extra.ADDRESS";
    public static final String EXTRA_DEVICE_ADDRESS = "com.mobile.pos.lib.BLE.extra.DEVICE_ADDRESS";
    public static final String EXTRA_DEVICE = "com.mobile.pos.lib.BLE.extra.DEVICE";
    public static final String EXTRA_RSSI = "com.mobile.pos.lib.BLE.extra.RSSI";
    public static final String EXTRA_OPERATION = "com.mobile.pos.lib.BLE.extra.OPERATION";
    public static final String EXTRA_CONNECTION_STATE = "com.mobile.pos.lib.BLE.extra.CONNECTION_STATE";
    public static final String EXTRA_SERVICE = "com.mobile.pos.lib.BLE.extra.SERVICE";
    public static final String EXTRA_SERVICES = "com.mobile.pos.lib.BLE.extra.SERVICES";
    public static final String EXTRA_CHARACTERISTIC = "com.mobile.pos.lib.BLE.extra.CHARACTERISTIC";
    public static final String EXTRA_CHARACTERISTIC_LIST = "com.mobile.pos.lib.BLE.extra.CHARACTERISTIC_LIST";
    public static final String EXTRA_DESCRIPTOR = "com.mobile.pos.lib.BLE.extra.DESCRIPTOR";
    public static final String EXTRA_STATUS = "com.mobile.pos.lib.BLE.extra.STATUS";
    public static final String EXTRA_VALUE = "com.mobile.pos.lib.BLE.extra.VALUE";
    public static final String EXTRA_ERROR_CODE = "com.mobile.pos.lib.BLE.extra.ERROR_CODE";
    public static final String EXTRA_ERROR_MESSAGE = "com.mobile.pos.lib.BLE.extra.ERROR_MESSAGE";

    private final Context context;
    private boolean scanning;
    private String connectedAddress;

    public DeviceService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Scans for readers offering one of the services (all when null) for durationMs. */
    public void startScan(String[] serviceFilters, int durationMs) throws RemoteException {
        scanning = true;
        String address = SimReader.address();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (address != null && adapter != null) {
            Intent found = new Intent(ACTION_DEVICE_DISCOVERED);
            found.putExtra(EXTRA_DEVICE, adapter.getRemoteDevice(address));
            found.putExtra(EXTRA_RSSI, -60);
            context.sendBroadcast(found);
        }
    }

    public void stopScan() throws RemoteException {
        scanning = false;
    }

    public boolean isScanning() {
        return scanning;
    }

    /** Connects to the reader at address; the outcome comes as a connection-state broadcast. */
    public void connect(String address) throws RemoteException {
        Intent state = new Intent(ACTION_CONNECTION_STATE);
        state.putExtra(EXTRA_DEVICE_ADDRESS, address);
        if (!SimReader.isThere(address)) {
            state.putExtra(EXTRA_CONNECTION_STATE, BluetoothGatt.STATE_DISCONNECTED);
            context.sendBroadcast(state);
            Intent error = new Intent(ACTION_DEVICE_ERROR);
            error.putExtra(EXTRA_ERROR_CODE, 102);
            error.putExtra(EXTRA_ERROR_MESSAGE, "connect failed");
            error.putExtra(EXTRA_DEVICE_ADDRESS, address);
            context.sendBroadcast(error);
            return;
        }
        connectedAddress = address;
        state.putExtra(EXTRA_CONNECTION_STATE, BluetoothGatt.STATE_CONNECTED);
        context.sendBroadcast(state);
        ArrayList<BleGattService> services = new ArrayList<>();
        services.add(new BleGattService(new BluetoothGattService(UUID.fromString(SERIAL_SERVICE),
                BluetoothGattService.SERVICE_TYPE_PRIMARY)));
        Intent discovered = new Intent(ACTION_SERVICES_DISCOVERED);
        discovered.putExtra(EXTRA_ADDRESS, address);
        discovered.putExtra(EXTRA_SERVICES, services);
        context.sendBroadcast(discovered);
    }

    public void disconnect(String address) throws RemoteException {
        if (address != null && address.equals(connectedAddress)) {
            connectedAddress = null;
            Intent state = new Intent(ACTION_CONNECTION_STATE);
            state.putExtra(EXTRA_DEVICE_ADDRESS, address);
            state.putExtra(EXTRA_CONNECTION_STATE, BluetoothGatt.STATE_DISCONNECTED);
            context.sendBroadcast(state);
        }
    }

    /** Turns notifications of a characteristic on or off. */
    public boolean setCharacteristicNotification(String address, String service, String characteristic, boolean enable)
            throws RemoteException {
        return address != null && address.equals(connectedAddress);
    }

    /** Writes to the reader's serial characteristic; the reply would arrive as a notification. */
    public boolean write(String address, byte[] data) throws RemoteException {
        return address != null && address.equals(connectedAddress) && data != null;
    }
}
