/*
 * Handles BlueScanManager's broadcasts during classic discovery. Each found device not already in
 * foundDevices gets a name, using its address without colons when it has none, and is kept if that
 * name passes nameFilters. Kept devices that report a real name are also checked by BlueManager,
 * then added to its list and reported with code 1. Pairing requests from any device in
 * foundDevices are confirmed and the broadcast aborted.
 */
package app.bluetooth.receiver;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.blue.BlueManager;
import app.blue.BlueManagerRef;


import app.util.AppUtils;
import app.util2.LogMessages;

import com.dynamicode.hxtlib.model.DcBlueDevice;

public class ScanResultReceiver extends BroadcastReceiver {
    /**
     * Holds the device from the latest found event; each event overwrites it.
     */
    public BluetoothDevice device;
    public final BlueScanManager manager;

    public ScanResultReceiver(BlueScanManager manager) {
        this.manager = manager;
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        AppUtils.logErrorTrace("进入了蓝牙广播的方法" + action);

        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // Get the BluetoothDevice object from the Intent
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            boolean isNewDevice = true;

            //蓝牙经典可能会搜索到相同的设备,进行过滤处理
            for (DcBlueDevice foundDevice : manager.foundDevices) {
                if (device.getAddress().equalsIgnoreCase(foundDevice.getAddress())) {
                    isNewDevice = false;
                    break;
                }
            }

            if (isNewDevice) {
                AppUtils.logDebugTrace("onDeviceDiscovered...");
                String deviceName = device.getName();
                if (deviceName == null) {
                    AppUtils.logErrorTrace(LogMessages
                            .newBuilderWith("设备名称为空...地址::")
                            .append(device.getAddress())
                            .toString());
                    //没有获取到设备名的，取MAC地址作为设备名
                    deviceName = device.getAddress().replace(":", "");
                    AppUtils.logDebugTrace("获得设备名称::"+deviceName);
                }

                DcBlueDevice bleDevice = new DcBlueDevice(deviceName, device.getAddress(), "", null);

                boolean flag = true;
                if (manager.nameFilters != null) {
                    flag = false;
                    for (String filter : manager.nameFilters) {
                        // Case-sensitive substring match; one matching filter is enough.
                        if (bleDevice.getDeviceName().contains(filter)) {
                            flag = true;
                            break;
                        }
                    }
                }

                if (flag) {
                    // Nameless devices are still stored here, so they are deduplicated and can be
                    // confirmed on pairing, but they are never reported.
                    manager.foundDevices.add(bleDevice);
                    // scanController must be a BlueManagerRef; any other type throws
                    // ClassCastException here.
                    BlueManagerRef ref = (BlueManagerRef) BlueScanManager.scanController;
                    // 只上报有名称且通过地址与名称过滤的设备
                    if (!TextUtils.isEmpty(device.getName())) {
                        DcBlueDevice namedDevice = new DcBlueDevice(device.getName(), device.getAddress(), null, null);
                        // Reported only if BlueManager's isNewDevice and matchesFilter accept it;
                        // the device is added to its devices list before the callback gets code 1
                        // with both objects.
                        if (BlueManager.isNewDevice(ref.manager, namedDevice.getAddress())
                                && BlueManager.matchesFilter(ref.manager, namedDevice.getDeviceName())) {
                            ref.manager.devices.add(namedDevice);
                            BlueManager.callback
                                    .onResult(1, namedDevice, device);
                        }
                    }
                }
            }
        } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
            AppUtils.logDebugTrace("PAIRING_REQUEST...");
            try {
                BluetoothDevice mBluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Confirmation is limited to devices in this scan's results; any exception is
                // printed and the broadcast is left to other receivers.
                if (isFoundDevice(mBluetoothDevice.getAddress())) {
                    mBluetoothDevice.setPairingConfirmation(true);
                    this.abortBroadcast();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true on the first case-insensitive address match in foundDevices, false if none
     * matches.
     */
    private boolean isFoundDevice(String address) {
        for (DcBlueDevice foundDevice : manager.foundDevices) {
            if (foundDevice.getAddress().equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }
}
