/*
 * Runs a timed BLE scan through the adapter's startLeScan and passes named readers on to
 * BlueManager. scanBle(true) clears scannedDevices, posts stopScanTask for TlvUtils2.readTimeout
 * ms and starts the LE scan; scanBle(false) cancels that timer and stops at once. Each
 * advertisement passes two de-duplication steps: first against this scan's scannedDevices, then by
 * address against the manager's device list. Only a device with a name that passes the manager's
 * filter is added to that list and reported. The static manager must hold a BlueManagerAdapter
 * before results arrive, which BlueManager.getInstance arranges.
 */
package app.ble.gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import app.ble.callback.BleManagerCallback;
import blue.sdk.core.scan.BleScanCallback;
import app.blue.BlueManager;
import app.blue.BlueManagerAdapter;
import app.bluetooth.util.TlvUtils2;
import app.util.AppUtils;
import app.util2.LogMessages;

import java.util.ArrayList;

public class BleScanner {
    /**
     * Stays null when the constructor returns early because the system has no BluetoothManager or
     * no adapter.
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Static, so every scanner shares it; onLeScan casts it to BlueManagerAdapter to reach the
     * BlueManager whose device list it fills.
     */
    public static BleManagerCallback manager;
    public BluetoothManager bluetoothManager;
    /**
     * True from the start of a scan until its stop; a second scanBle(true) while it is true does
     * nothing.
     */
    public boolean scanning = false;
    /**
     * A Handler built with no arguments binds to the constructing thread's Looper, so stopScanTask
     * runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Static list of devices already seen in the current scan, cleared at each start so each
     * device is handled once per scan.
     */
    public static ArrayList<BluetoothDevice> scannedDevices = new ArrayList<BluetoothDevice>();
    /** Where a scan started from the reader SDK's front also reports the readers it finds. */
    public static BleScanCallback scanCallback;

    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback()
    {
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
        {
            // BluetoothDevice.equals compares addresses, so repeated advertisements from one
            // device are dropped here.
            if(!scannedDevices.contains(device))
            {
                AppUtils.logErrorTrace(LogMessages.newBuilderWith("obtained device Mac=")
                        .append(device.getAddress())
                        .append("--data=")
                        .append(AppUtils.bytesToHexPadded(scanRecord)).toString());

                // The device is recorded before the name check, so one first seen without a name
                // stays skipped for the rest of the scan even if a later advertisement carries a
                // name.
                scannedDevices.add(device);
                BlueManagerAdapter adapter = (BlueManagerAdapter) manager;
                if (!TextUtils.isEmpty(device.getName())) {
                    DcBlueDevice target = new DcBlueDevice();
                    target.setAddress(device.getAddress());
                    target.setDeviceName(device.getName());
                    target.setmRssi(String.valueOf(rssi));
                    target.setScanRecord(scanRecord);

                    // The manager's list outlives a scan and is compared case-insensitively by
                    // address; matchesFilter accepts every name when filters is null.
                    if (BlueManager.isNewDevice(adapter.manager, target.getAddress())
                            && BlueManager.matchesFilter(adapter.manager, target.getDeviceName())) {
                        adapter.manager.devices.add(target);
                        // Code 1 reports a found device; the timer's stop sends 2 and an explicit
                        // stop sends 0.
                        BlueManager.callback.onScanResult(1, target, device);
                        if (scanCallback != null) {
                            scanCallback.onDeviceFound(target);
                        }
                    }
                }
            }
        }
    };
    /**
     * If either system lookup fails, the constructor logs it and leaves bluetoothAdapter null.
     */
    public BleScanner(Context context) {
        super();
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                AppUtils.logErrorTrace("Unable to bleCheckInit BluetoothManager.");
                return;
            }
        }

        this.bluetoothAdapter = bluetoothManager.getAdapter();
        if (this.bluetoothAdapter == null) {
            AppUtils.logErrorTrace("Unable to obtain a BluetoothAdapter.");
            return;
        }
    }

    /**
     * Ends a scan when the delay posted by scanBle runs out: it clears both scanning flags,
     * reports code 2 and stops the LE scan.
     */
    public Runnable stopScanTask = new Runnable() {
        @Override
        public void run() {
            AppUtils.logErrorTrace("Scan Ble devices finished");
            // 发送主线程扫描停止
            BlueManager.discovering = false;
            BlueManager.callback.onScanResult(2, null, null);
            // 设置扫描状态
            scanning = false;
            // 停止扫描
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    };



    @SuppressLint("NewApi")
    public void scanBle(boolean enable, int timeout) {
        // A timeout of zero or less keeps the previous value, which sits in a shared static and so
        // also carries over to later scans.
        if (timeout > 0)
            TlvUtils2.readTimeout = timeout;

        if (enable && !this.scanning) {
            AppUtils.logErrorTrace("...................scanBleDevices...................");
            scannedDevices.clear();
            // The stop timer is posted before the scan starts: scanBle(true, 10000) ends the scan
            // about 10 s later with code 2.
            handler.postDelayed(stopScanTask, TlvUtils2.readTimeout);
            this.scanning = true;
            this.bluetoothAdapter.startLeScan(leScanCallback);
        } else if (!enable) {
            AppUtils.logErrorTrace("...................stopScanBleDevices...................");
            // Removing the pending stop task keeps it from sending a late code 2 after this stop.
            if (this.stopScanTask != null && this.scanning) {
                this.handler.removeCallbacks(this.stopScanTask);
            }
            this.scanning = false;
            BlueManager.discovering = false;
            BlueManager.callback.onScanResult(0, null, null);
            this.bluetoothAdapter.stopLeScan(this.leScanCallback);
        }
    }

    /** Starts or stops a BLE scan: see scanBle. */
    public void scan(boolean enable, int timeout) {
        scanBle(enable, timeout);
    }
}
