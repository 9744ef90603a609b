package app.device.ipc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.os.SystemClock;

import com.mobile.pos.lib.BLE.ConnectionStateReceiver;
import com.mobile.pos.lib.BLE.DeviceDiscoveredRecevier;
import com.mobile.pos.lib.BLE.DeviceService;
import com.mobile.pos.lib.BLE.POSBle;
import com.mobile.pos.lib.BLE.ServicesDiscoveredReceiver;
import com.mobile.pos.lib.Socket.POSBleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The LingGang BLE library's link to its device service: scanning, connecting and the serial
 * exchange with the reader (transceive). The service reports by broadcasts, which the library's
 * receivers (subclassed here) turn into events on callback.
 */
public class BleConnector {

    /** The connector in use, once one is made. */
    public static BleConnector instance;
    public static final Map<String, BluetoothDevice> discoveredDevices = new HashMap<>();
    public static final Map<String, BluetoothDevice> devices = discoveredDevices;
    public static final List<POSBleDevice> scanResults = new ArrayList<>();
    public static boolean connected;
    /** Whether the reader's serial service was found on the current link. */
    public static boolean initialized;

    public final Context context;
    public DeviceService service;
    public boolean scanning;
    public BleCallback callback;
    public BluetoothDevice device;
    public BluetoothDevice connectedDevice;
    public ConnectionListener connectionListener;

    /** Told when the service reports a link up. */
    public interface ConnectionListener {
        void onConnected(String address) throws RemoteException;
    }

    public BleConnector(Context context, BleCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.service = new DeviceService(this.context);
        this.connectionListener = new ConnectionListener() {
            @Override
            public void onConnected(String address) {
                connected = true;
                connectedDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
                POSBle event = new POSBle();
                event.setAction(POSBle.ConnectOk);
                event.setStatus(0);
                event.setMsg("ConnectOk");
                event.setBiz(address);
                BleConnector.this.callback.onComplete(event);
            }
        };
        this.context.registerReceiver(new DiscoveryCallback(this), new IntentFilter(DeviceService.ACTION_DEVICE_DISCOVERED));
        this.context.registerReceiver(new ConnectionCallback(this), new IntentFilter(DeviceService.ACTION_CONNECTION_STATE));
        this.context.registerReceiver(new ServicesDiscoveredHandler(this), new IntentFilter(DeviceService.ACTION_SERVICES_DISCOVERED));
        instance = this;
    }

    public void connect(String address) {
        initialized = false;
        try {
            service.connect(address);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {
        try {
            if (connectedDevice != null) {
                service.disconnect(connectedDevice.getAddress());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        connected = false;
    }

    /**
     * Writes a frame to the reader and waits up to timeoutSeconds for its reply. The service
     * delivers no reply data, so after the wait this gives the timeout marker "07"; null when the
     * frame could not be written.
     */
    public byte[] transceive(byte[] frame, int timeoutSeconds) {
        try {
            if (connectedDevice == null || !service.write(connectedDevice.getAddress(), frame)) {
                return null;
            }
        } catch (RemoteException e) {
            return null;
        }
        SystemClock.sleep(timeoutSeconds * 1000L);
        return new byte[]{0x30, 0x37};
    }

    /** Link state changes, delivered by the library's receiver. */
    public static class ConnectionCallback extends ConnectionStateReceiver {
        public final BleConnector manager;

        public ConnectionCallback(BleConnector manager) {
            this.manager = manager;
        }
    }

    /** Found devices, delivered by the library's receiver. */
    public static class DiscoveryCallback extends DeviceDiscoveredRecevier {
        public final BleConnector manager;

        public DiscoveryCallback(BleConnector manager) {
            this.manager = manager;
        }
    }

    /** The services of a new link, delivered by the library's receiver. */
    public static class ServicesDiscoveredHandler extends ServicesDiscoveredReceiver {
        public final BleConnector connector;

        public ServicesDiscoveredHandler(BleConnector connector) {
            this.connector = connector;
        }
    }
}
