/*
 * Makes one connect attempt to an address on the calling thread, taking the GATT path or the
 * classic path as BleConfig selects. The BLE path stores a device that carries only the address,
 * installs a BleListener that keeps every default, and starts the GATT connect. The classic path
 * first installs a disconnect callback that marks the link down and reports code 2, then connects
 * with the timeout. Any exception marks the link down and, on the BLE path only, reports code 0;
 * connecting is cleared in every case.
 */
package app.blue;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import app.ble.callback.BleListener;
import app.ble.gatt.BleGattClient;
import app.bluetooth.callback.LegacyDisconnectCallback;
import app.ble.config.BleConfig;
import app.util.AppUtils;

/**
 * 连接任务
 */
public class ConnectTask implements Runnable {

    public final String address;
    public final long timeout;
    public final BlueManager manager;

    public ConnectTask(BlueManager manager, String address, long timeout) {
        this.manager = manager;
        this.address = address;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        try {
            if (BleConfig.isCurrentBle && BleConfig.bleSupported) {
                AppUtils.logDebugTrace("ble的连接");
                manager.connectedDevice = new DcBlueDevice("", address, "", null);
                // Every method keeps its empty default, so GATT progress events are ignored.
                BleGattClient.listener = new BleListener() {
                };
                BlueManager.bleManager.connection.connectDevice(address);
            } else {
                BlueManager.legacyManager.connectHelper.listener = new LegacyDisconnectCallback() {
                    @Override
                    public void onDisconnected() {
                        manager.connected = false;
                        manager.connecting = false;
                        AppUtils.logDebugTrace("传统蓝牙断开连接");
                        BlueManager.callback.onConnectStateChanged(2, manager.connectedDevice);
                    }
                };
                BlueManager.legacyManager.connect(address, timeout);
            }
        } catch (Exception e) {
            e.printStackTrace();
            manager.connected = false;
            // 0: connection failed; the classic path is reported by startConnect once this returns.
            if (BleConfig.isCurrentBle && BleConfig.bleSupported) {
                BlueManager.callback.onConnectStateChanged(0, manager.connectedDevice);
            }
        } finally {
            manager.connecting = false;
        }
    }
}
