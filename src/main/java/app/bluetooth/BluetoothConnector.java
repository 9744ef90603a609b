/*
 * Holds one shared Bluetooth connector that owns the connect receiver manager, the scan manager
 * and a device store. init must run before connect or tryConnect, since both read those fields
 * directly. Both connection methods stop any scan, register the receiver once, retry the classic
 * connection up to three times and write the outcome into the connect manager's flags; connect
 * reports through its listener while tryConnect returns a boolean.
 */
package app.bluetooth;

import app.bluetooth.receiver.BlueConnectManager;
import app.bluetooth.receiver.BlueScanManager;

import android.content.Context;
import android.os.SystemClock;

import app.bluetooth2.ConnectorHolder;

import app.util.AppUtils;

import app.util2.StringUtils;

/**
 * 描述：蓝牙连接管理
 */

public class BluetoothConnector {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    public volatile static BluetoothConnector instance = null;

    public BlueConnectManager connectHelper = null;

    public BlueScanManager bluetoothHelper = null;

    public ConnectorHolder deviceStore = null;

    /**
     * Creates each helper only when absent, so repeated calls keep the existing managers and their
     * state.
     */
    public void init(Context context) {
        if (connectHelper == null) {
            connectHelper = new BlueConnectManager(context);
        }
        if (bluetoothHelper == null) {
            bluetoothHelper = new BlueScanManager(context);
        }
        if (deviceStore == null) {
            deviceStore = new ConnectorHolder();
        }
    }


    /**
     * 连接指定的MAC地址
     */
    public void connect(String mac, long timeout) {
        if (bluetoothHelper.scanning) // 扫描的状态则停止扫描
            bluetoothHelper.scanClassic(false);
        // The registered flag keeps the receiver from being registered twice across calls.
        if (!connectHelper.registered) {
            connectHelper.registerConnectReceiver();
            connectHelper.registered = true;
        }
        AppUtils.logDebugTrace("传统蓝牙的连接");
        // Attempts i = 0, 1, 2 make three tries; each failure sleeps 2000 ms, including the last,
        // so a full failure blocks the caller for 6 s on top of the three connect calls.
        for (int i = 0; i <= 2; i++) {
            connectHelper.connectionManager.connect(mac, BlueConnectManager.appContext.get(), timeout);
            if (connectHelper.connectionManager.isConnected()) {
                break;
            }
            SystemClock.sleep(2000);
        }
        AppUtils.logDebugTrace(StringUtils.newBuilderWith("连接的状态").append(connectHelper.connectionManager.isConnected()).toString());
        // busy is cleared on both paths so another connection can start; only success records the
        // connected device.
        if (connectHelper.connectionManager.isConnected()) {
            AppUtils.logDebugTrace("连接" + mac + "成功");
            connectHelper.connected = true;
            connectHelper.busy = false;
            connectHelper.connectedDevice = connectHelper.connectionManager.getConnectedDevice();
            connectHelper.listener.onConnectSuccess();
        } else {
            connectHelper.connected = false;
            connectHelper.busy = false;
            AppUtils.logDebugTrace("连接" + mac + "失败");
            connectHelper.listener.onConnectFail();
        }

    }

    public boolean tryConnect(String mac, long timeout) {
        boolean connected = false;

        // 扫描的状态则停止扫描
        if (bluetoothHelper.scanning) bluetoothHelper.scanClassic(false);
        // 初始化广播变量
        if (!connectHelper.registered) {
            connectHelper.registerConnectReceiver();
            connectHelper.registered = true;
        }
        // 最多尝试连接三次
        AppUtils.logDebugTrace("传统蓝牙的连接");
        for (int i = 0; i <= 2; i++) {
            // 蓝牙未开启则直接返回
            if (!connectHelper.adapter.isEnabled()) {
                // Returning here skips the final state update, so connected and busy keep their
                // earlier values and false is returned.
                return connected;
            }
            connectHelper.connectionManager.connect(mac, BlueConnectManager.appContext.get(), timeout);
            if (connectHelper.connectionManager.isConnected()) {
                break;
            }
            SystemClock.sleep(2000);
        }
        AppUtils.logDebugTrace(StringUtils.newBuilderWith("连接的状态").append(connectHelper.connectionManager.isConnected()).toString());
        if (connectHelper.connectionManager.isConnected()) {
            AppUtils.logDebugTrace("连接" + mac + "成功");
            connectHelper.connected = true;
            connectHelper.busy = false;
            connectHelper.connectedDevice = connectHelper.connectionManager.getConnectedDevice();
            connected = true;
        } else {
            connectHelper.connected = false;
            connectHelper.busy = false;
            AppUtils.logDebugTrace("连接" + mac + "失败");
        }

        return connected;
    }

    public static BluetoothConnector getInstance() {
        if (instance == null) {
            synchronized (BluetoothConnector.class) {
                if (instance == null) {
                    instance = new BluetoothConnector();
                }
            }
        }
        return instance;
    }
}
