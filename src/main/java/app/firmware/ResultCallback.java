package app.firmware;

import android.bluetooth.BluetoothDevice;

import com.dynamicode.hxtlib.model.DcBlueDevice;

/**
 * The DongLian reader manager's events: link states (0 failed, 1 connected, 2 lost) and scan
 * states (1 a reader found, 0 stopped, 2 over, 3 Bluetooth off). The scanners and links report
 * them as onScanResult, onResult and onConnectStateChanged.
 */
public interface ResultCallback {

    void onConnectionState(int state, DcBlueDevice device);

    void onScanState(int state, DcBlueDevice device, BluetoothDevice bluetoothDevice);

    default void onConnectStateChanged(int state, DcBlueDevice device) {
        onConnectionState(state, device);
    }

    default void onScanResult(int state, DcBlueDevice device, BluetoothDevice bluetoothDevice) {
        onScanState(state, device, bluetoothDevice);
    }

    default void onResult(int state, DcBlueDevice device, BluetoothDevice bluetoothDevice) {
        onScanState(state, device, bluetoothDevice);
    }
}
