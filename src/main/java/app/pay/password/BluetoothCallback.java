/*
 * Adds Bluetooth reader events to the payment callbacks: signal, pairing, device list, results and
 * connection. The scan, search and connecting hooks default to doing nothing. The exception is
 * onScanStop, which calls onSearchFinished, so overriding only onSearchFinished still catches the
 * end of a scan.
 */
package app.pay.password;

import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;

import java.util.ArrayList;

// Bluetooth interface (includes payment callbacks)
public interface BluetoothCallback extends PayCallback {
    /**
     * Two forms; the three-argument one also passes a message.
     */
    void showSignal(Boolean isConnected, int signalStrength);

    void showSignalMessage(Boolean isConnected, int signalStrength, String message);
    void showPairing(String title, String address);

    void showDeviceList(ArrayList<BluetoothIBridgeDevice> deviceList);

    void showResult(boolean isVisible, String errorMessage, int errorCode);

    default void onScanStart() {
    }

    default void onScanStop() {
        onSearchFinished();
    }

    default void onSearchFinished() {
    }

    default void onConnecting() {
    }

    void onConnected(String message);
}
