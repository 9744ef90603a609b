package app.bluetooth.ibridge.core;

import android.bluetooth.BluetoothDevice;

import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the bridge's device for a Bluetooth device, one per address, so its link state is shared
 * by everyone holding it.
 */
public class BridgeFactory {
    private static BridgeFactory instance;
    private final Map<String, BluetoothIBridgeDevice> devices = new HashMap<>();

    public static synchronized BridgeFactory getInstance() {
        if (instance == null) {
            instance = new BridgeFactory();
        }
        return instance;
    }

    public synchronized BluetoothIBridgeDevice createDevice(BluetoothDevice device, int kind) {
        BluetoothIBridgeDevice bridgeDevice = devices.get(device.getAddress());
        if (bridgeDevice == null) {
            bridgeDevice = new BluetoothIBridgeDevice(device, kind);
            devices.put(device.getAddress(), bridgeDevice);
        }
        bridgeDevice.d = kind;
        return bridgeDevice;
    }
}
