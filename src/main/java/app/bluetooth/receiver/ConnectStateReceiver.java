/*
 * Reacts to Bluetooth broadcasts for BlueConnectManager on its background handler thread. An ACL
 * disconnect of the connected device, or the adapter starting to turn off, marks the manager
 * disconnected, calls the connector's disconnect and notifies the listener. Both paths store
 * timestamps, so when the two events come within 500 ms of each other only the first one acts. A
 * pairing request from the device being connected is confirmed and the broadcast aborted.
 */
package app.bluetooth.receiver;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import app.ble.config.BleConfig;

import app.util.AppUtils;
import app.util2.LogMessages;

import com.dynamicode.hxtlib.model.DcBlueDevice;

public class ConnectStateReceiver extends BroadcastReceiver {

    /**
     * Holds the device from the latest ACL disconnect; each such event overwrites it.
     */
    public BluetoothDevice device;

    public final BlueConnectManager manager;

    public ConnectStateReceiver(BlueConnectManager manager) {
        this.manager = manager;
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.logDebugTrace(LogMessages
                .newBuilderWith("current Thread:")
                .append(Thread.currentThread().getName())
                .toString());
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Only the first two characters of the address are logged.
            AppUtils.logDebugTrace(LogMessages
                    .newBuilderPair("蓝牙连接断开:", device.getAddress().substring(0, 2))
                    .append(manager.connected)
                    .toString());

            if (BleConfig.SKIP_ACL_HANDLING) {
                return;
            }
            // Recorded before the busy and device checks, so even an ignored disconnect stops an
            // adapter turn-off within the next 500 ms from acting.
            manager.lastDisconnectTime = System.currentTimeMillis();

            if (manager.busy) {
                return;
            }

            DcBlueDevice connectedDevice = manager.connectedDevice;
            if (connectedDevice == null) {
                return;
            }

            // Disconnects of other devices are ignored; the addresses must match exactly,
            // including case.
            if (!connectedDevice.getAddress().equals(device.getAddress())) {
                return;
            }

            // Skipped when an adapter state change came within 500 ms; for example, a state change
            // at 10,000 and this disconnect at 10,300 end here.
            if (!BlueConnectManager
                    .isDelayExpired(manager, manager.lastDisconnectTime, manager.lastStateChangeTime)) {
                return;
            }
            manager.connected = false;
            AppUtils.logDebugTrace("abnormal disconnectDevice before");
            manager.connectionManager.disconnect();
            AppUtils.logDebugTrace("abnormal disconnectDevice after: false");
            manager.listener.onDisconnected();
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            AppUtils.logDebugTrace("ACTION_BOND_STATE_CHANGED。。。");
        } else if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action)) {
            AppUtils.logDebugTrace("ACTION_SCAN_MODE_CHANGED");
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            //状态再次改变的情况下,查看上次改变状态与当前的时间差
            final int bleState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            AppUtils.logDebugTrace("ACTION_STATE_CHANGED>>>bleState::" + bleState);
            // Every adapter state is timestamped, not only turning off, so any state change hides
            // an ACL disconnect that follows within 500 ms.
            manager.lastStateChangeTime = System.currentTimeMillis();
            if (bleState != BluetoothAdapter.STATE_TURNING_OFF) {
                return;
            } else if (!BlueConnectManager
                    .isDelayExpired(manager, manager.lastDisconnectTime, manager.lastStateChangeTime)) {
                return;
            }
            // connected is cleared even when no device is set; only the disconnect call and the
            // listener need a device.
            manager.connected = false;
            if (manager.connectedDevice == null) {
                return;
            }
            AppUtils.logDebugTrace("abnormal10 disconnectDevice before");
            manager.connectionManager.disconnect();
            AppUtils.logDebugTrace("abnormal10 disconnectDevice after: false");

            manager.listener.onDisconnected();
        } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
            AppUtils.logDebugTrace("PAIRING_REQUEST...");
            try {
                BluetoothDevice mBluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only the reader being connected is confirmed.
                if (mBluetoothDevice.getAddress().equalsIgnoreCase(manager.connectionManager.connection.address)) {
                    mBluetoothDevice.setPairingConfirmation(true);
                    // Aborting keeps lower-priority receivers from getting this ordered broadcast.
                    this.abortBroadcast();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
