package app.pay.password;

import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;

import java.util.ArrayList;

// Bluetooth interface (includes payment callbacks)
public interface BluetoothCallback extends PayCallback {
    /**
     * Two overloads; the three-argument form also passes a message.
     */
    void upSignal(Boolean isConnected, int signalStrength);

    void upSignal(Boolean isConnected, int signalStrength, String message);
    void showDevice(String title, String address);

    /**
     * Receives the found devices as an ArrayList of BluetoothIBridgeDevice.
     */
    void onDevicesFound(ArrayList<BluetoothIBridgeDevice> deviceList);

    void showConnectResult(boolean isVisible, String errorMessage, int errorCode);

    void onSearchStarted();

    void onSearchFinished();

    void onDisconnected();

    void showDeviceMessage(String message);
}
