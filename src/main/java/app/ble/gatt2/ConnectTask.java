/*
 * Runs one blocking connection attempt to the given address on whatever thread executes it, then
 * reports the outcome to the owning BlueManager's listener. On success it sets owner.connected and
 * stores a device built from the remote name and address. On a failed attempt, or an exception
 * thrown by connect, it clears owner.connected and reports code 0.
 */
package app.ble.gatt2;

import app.bluetooth.socket.BluetoothConnection;

import app.util.AppUtils;

import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;

public class ConnectTask implements Runnable {

    public final BlueManager owner;
    public final String address;
    public final long timeout;

    public ConnectTask(BlueManager owner, String address, long timeout) {
        this.owner = owner;
        this.address = address;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        try {
            owner.connectDevice.connect(address, BlueManager.context, timeout);
            // Copies the connection's connected flag into mbConecting and branches on that value,
            // so mbConecting ends up matching the result of this attempt.
            if (owner.connectDevice.mbConecting = owner.connectDevice.mConnection.connected) {
                AppUtils.logInfo("BlueManager", "connect success:" + address);
                owner.connected = true;
                // name and address are only available while the connection is up
                BluetoothConnection connection = owner.connectDevice.mConnection;
                AFBleDevice device = null;
                if (connection.connected) {
                    String name = connection.connected ? connection.remoteDevice.getName() : null;
                    String deviceAddress = connection.connected ? connection.remoteDevice.getAddress() : null;
                    device = new AFBleDevice(name, deviceAddress, null);
                }
                owner.device = device;
                // The listener call has its own try so that an exception it throws stays here;
                // otherwise the outer handler would catch it and report a failure right after
                // reporting success.
                try {
                    // 1: connected
                    owner.listener.onConnectResult(1, owner.device);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                owner.connected = false;
                AppUtils.logInfo("BlueManager", "connect failed:" + address);
                // owner.device is passed on unchanged here, so the listener receives whatever
                // device an earlier attempt left, or null.
                try {
                    // 0: connection failed
                    owner.listener.onConnectResult(0, owner.device);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // An exception thrown inside connect is reported to the listener as a failed attempt.
            e.printStackTrace();
            owner.connected = false;
            try {
                // 0: connection failed
                owner.listener.onConnectResult(0, owner.device);

            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }
}
