package app.bluetooth.ibridge.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.jhl.bluetooth.ibridge.Ancs.PhoneStateReceiver;
import com.jhl.bluetooth.ibridge.Ancs.SMSReceiver;
import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The iBridge link layer the JHL reader adapter sits on: discovery through the Bluetooth adapter,
 * classic and BLE links to readers, frames written to a reader, and the events of all of it
 * delivered to the registered device listeners; received bytes go to the data listeners of each
 * connection manager.
 */
public class BridgeLink {

    public static final int EVENT_FOUND = 1;
    public static final int EVENT_CONNECTED = 2;
    public static final int EVENT_DISCONNECTED = 3;
    public static final int EVENT_SEND_FAILED = 4;
    public static final int EVENT_SCAN_STARTED = 5;
    public static final int EVENT_CONNECT_FAILED = 8;

    /** Received bytes of a linked reader. */
    public interface DataListener {
        void onDataReceived(BluetoothIBridgeDevice device, byte[] data, int length);
    }

    /** Discovery and link events. */
    public interface DeviceListener {
        void onDeviceFound(BluetoothIBridgeDevice device);

        void onDeviceLost(BluetoothIBridgeDevice device);

        void onConnecting(BluetoothIBridgeDevice device);

        void onConnectFailed(BluetoothIBridgeDevice device, String reason);

        void onDeviceDisconnected(BluetoothIBridgeDevice device, String reason);

        void onSendFailed(BluetoothIBridgeDevice device, String reason);

        void onLinkClosed();

        void onReady();

        void onScanStarted();

        void onBondFailed(BluetoothIBridgeDevice device, String reason);

        void onBondChanged(BluetoothIBridgeDevice device);

        void onBonding(BluetoothIBridgeDevice device);
    }

    public static BridgeLink instance;

    public Context context;
    public final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public boolean discoveryCanceled;
    public boolean autoConnect;
    public final List<DeviceListener> deviceListeners = new ArrayList<>();
    public PhoneStateReceiver phoneStateReceiver;
    public SMSReceiver smsReceiver;
    public GattServerHolder gattServerHolder;

    public ClassicConnectionManager classicManager;
    public ConnectionManager bleManager;

    /** Found devices and the start of a discovery. */
    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && !discoveryCanceled) {
                    dispatchEvent(EVENT_FOUND, BridgeFactory.getInstance().createDevice(device, BluetoothIBridgeDevice.m), null);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                dispatchEvent(EVENT_SCAN_STARTED, null, null);
            }
        }
    };

    public BridgeLink(Context context) {
        this.context = context;
        this.classicManager = new ClassicConnectionManager(this);
        this.bleManager = new ConnectionManager(context, this);
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        context.registerReceiver(stateReceiver, filter);
    }

    private List<DeviceListener> listeners() {
        synchronized (deviceListeners) {
            return new ArrayList<>(deviceListeners);
        }
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    public void addDeviceListener(DeviceListener listener) {
        synchronized (deviceListeners) {
            if (!deviceListeners.contains(listener)) {
                deviceListeners.add(listener);
            }
        }
    }

    public void removeDeviceListener(DeviceListener listener) {
        synchronized (deviceListeners) {
            deviceListeners.remove(listener);
        }
    }

    public boolean isEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void stopDiscovery() {
        discoveryCanceled = true;
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /** Delivers one event (EVENT_*) about a device to the device listeners, on the main thread (they update screens). */
    public void dispatchEvent(final int event, final BluetoothIBridgeDevice device, final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> dispatchEvent(event, device, message));
            return;
        }
        switch (event) {
            case EVENT_FOUND:
                for (DeviceListener l : listeners()) l.onDeviceFound(device);
                break;
            case EVENT_CONNECTED:
                for (DeviceListener l : listeners()) l.onConnecting(device);
                break;
            case EVENT_DISCONNECTED:
                for (DeviceListener l : listeners()) l.onDeviceDisconnected(device, message);
                break;
            case EVENT_SEND_FAILED:
                for (DeviceListener l : listeners()) l.onSendFailed(device, message);
                break;
            case EVENT_SCAN_STARTED:
                for (DeviceListener l : listeners()) l.onScanStarted();
                break;
            case EVENT_CONNECT_FAILED:
                for (DeviceListener l : listeners()) l.onConnectFailed(device, message);
                break;
            default:
                break;
        }
    }

    /** Writes length bytes of a frame to the reader's link. */
    public void sendFrame(BluetoothIBridgeDevice device, byte[] frame, int length) {
        boolean sent = device != null && device.e
                && (device.d == BluetoothIBridgeDevice.n ? bleManager.write(device, frame, length)
                : classicManager.write(device, frame, length));
        if (!sent) {
            dispatchEvent(EVENT_SEND_FAILED, device, "not sent");
        }
    }

    public void disconnectDevice(BluetoothIBridgeDevice device) {
        if (device == null) {
            return;
        }
        if (device.d == BluetoothIBridgeDevice.n) {
            bleManager.close(device);
        } else {
            classicManager.close(device);
        }
    }
}
