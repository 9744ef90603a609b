package app.callback.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Timer;

import app.callback.BtDeviceInfo;
import app.callback.BtDeviceSearchListener;
import app.connection.BtStateManager;
import app.log.AppLogger;

/**
 * The card reader's Bluetooth side: the adapter, the search receiver that reports found readers,
 * the bond receiver of a connect, and the search's timer.
 */
public class BluetoothHelper {
    public static final String TAG = "BluetoothHelper";
    public static final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public static final BluetoothAdapter adapter = bluetoothAdapter;
    private static BluetoothHelper instance;

    public final Context context;
    public DiscoveryReceiver discoveryReceiver;
    public Timer timer;

    /** Logs bond changes of a reader being connected. */
    public final BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
            AppLogger.d(TAG, "bond state " + state + " of " + (device == null ? null : device.getAddress()));
        }
    };

    private BluetoothHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BluetoothHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothHelper(context);
        }
        return instance;
    }

    public boolean isConnected() {
        return BtStateManager.getInstance().getState() == 2;
    }

    /** Ends a search: its receiver, its timer and the adapter's discovery. */
    public synchronized void cancelSearch() {
        if (discoveryReceiver != null) {
            context.unregisterReceiver(discoveryReceiver);
            discoveryReceiver = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /** Ends a search and drops the reader's link. */
    public void release() {
        cancelSearch();
        app.bluetooth.comm.BluetoothSocketManager socketManager = app.bluetooth.comm.BluetoothSocketManager.getInstance();
        if (BtStateManager.getInstance().getState() != 0) {
            socketManager.disconnect();
        }
    }

    /** Reports each reader a search finds, and the end of the search. */
    public class DiscoveryReceiver extends BroadcastReceiver {
        public final BtDeviceSearchListener listener;

        public DiscoveryReceiver(BtDeviceSearchListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    listener.onDeviceFound(new BtDeviceInfo(device.getName(), device.getAddress()));
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                listener.onPointerCaptureChanged(false);
            }
        }
    }
}
