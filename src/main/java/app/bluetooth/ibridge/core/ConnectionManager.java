package app.bluetooth.ibridge.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The bridge's BLE links: a Connection opens GATT to the reader, turns on notifications of its
 * serial service and hands notified bytes to the data receivers; writes go to the service's
 * write characteristic.
 */
public class ConnectionManager {
    private static final UUID SERIAL_SERVICE = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    private static final UUID SERIAL_NOTIFY = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    private static final UUID SERIAL_WRITE = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BridgeLink link;
    public final Context context;
    public final HandlerThread worker;
    public final Handler handler;
    public ArrayList<BridgeLink.DataListener> dataReceivers = new ArrayList<>();
    public BridgeLink.DeviceListener listener;
    private final Map<String, Connection> connections = new HashMap<>();

    public ConnectionManager(Context context, BridgeLink link) {
        this.context = context;
        this.link = link;
        this.worker = new HandlerThread("bridge-ble");
        this.worker.start();
        this.handler = new Handler(worker.getLooper());
    }

    public boolean write(BluetoothIBridgeDevice device, byte[] data, int length) {
        Connection connection;
        synchronized (connections) {
            connection = connections.get(device.b);
        }
        return connection != null && connection.write(data, length);
    }

    public void close(BluetoothIBridgeDevice device) {
        Connection connection;
        synchronized (connections) {
            connection = connections.remove(device.b);
        }
        device.e = false;
        if (connection != null && connection.gatt != null) {
            connection.gatt.disconnect();
            connection.gatt.close();
        }
    }

    /** One GATT link to a reader. */
    public class Connection extends BluetoothGattCallback {
        public final BluetoothIBridgeDevice device;
        public final ArrayList<BridgeLink.DataListener> receivers;
        public BluetoothGatt gatt;
        private BluetoothGattCharacteristic writer;

        public Connection(Context context, BluetoothIBridgeDevice device, Handler handler,
                          ArrayList<BridgeLink.DataListener> receivers) {
            this.device = device;
            this.receivers = receivers;
            synchronized (connections) {
                connections.put(device.b, this);
            }
            gatt = device.device.connectGatt(context, false, this);
            if (gatt == null) {
                link.dispatchEvent(BridgeLink.EVENT_CONNECT_FAILED, device, "gatt unavailable");
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean wasConnected = device.e;
                close(device);
                link.dispatchEvent(wasConnected ? BridgeLink.EVENT_DISCONNECTED : BridgeLink.EVENT_CONNECT_FAILED,
                        device, "gatt status " + status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERIAL_SERVICE);
            if (service == null) {
                close(device);
                link.dispatchEvent(BridgeLink.EVENT_CONNECT_FAILED, device, "no serial service");
                return;
            }
            writer = service.getCharacteristic(SERIAL_WRITE);
            BluetoothGattCharacteristic notify = service.getCharacteristic(SERIAL_NOTIFY);
            if (notify != null) {
                gatt.setCharacteristicNotification(notify, true);
                BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG);
                if (config != null) {
                    config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(config);
                }
            }
            device.e = true;
            device.g = BluetoothIBridgeDevice.ConnectStatus.STATUS_CONNECTED;
            link.dispatchEvent(BridgeLink.EVENT_CONNECTED, device, null);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            if (value != null) {
                for (BridgeLink.DataListener receiver : receivers) {
                    receiver.onDataReceived(device, value, value.length);
                }
            }
        }

        boolean write(byte[] data, int length) {
            if (gatt == null || writer == null) {
                return false;
            }
            byte[] value = new byte[Math.min(length, data.length)];
            System.arraycopy(data, 0, value, 0, value.length);
            writer.setValue(value);
            return gatt.writeCharacteristic(writer);
        }
    }
}
