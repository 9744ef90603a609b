package app.connection;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.comm.BluetoothSocketManager;

/**
 * The card reader that is linked, and the socket manager of the link (null when none).
 */
public class ConnectionHolder {
    private static final ConnectionHolder instance = new ConnectionHolder();

    public BluetoothDevice device;
    public BluetoothSocketManager connection;

    public static ConnectionHolder getInstance() {
        return instance;
    }
}
