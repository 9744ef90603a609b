/*
 * Runs classic Bluetooth discovery and reports progress through BlueManager.callback. The first
 * call to setScanning registers a ScanResultReceiver on a background HandlerThread. It then clears
 * the found list, checks location on Android 10 and later, starts discovery with retries, and
 * posts stopScanTask on the main looper to end the scan after TlvUtils2.connectTimeout
 * milliseconds. While the scan runs, the receiver fills foundDevices, filtered by nameFilters. The
 * result codes sent here are 0 on stop or start failure, 2 when the timer ends, and 3 when
 * location is off.
 */
package app.bluetooth.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import app.blue.BlueManager;

import app.bluetooth.callback.LegacyBlueListener;

import app.bluetooth.util.TlvUtils2;


import app.util.AppUtils;
import app.util2.LogMessages;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BlueScanManager {
    public boolean registered = false;
    public List<DcBlueDevice> foundDevices = new ArrayList<>();
    //设备过滤标记
    public List<String> nameFilters = null;
    public Context context;
    public boolean scanning = false;
    //主线程的handle
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public static LegacyBlueListener scanController;
    public static WeakReference<Context> appContext;
    /**
     * Posted on mainHandler when a scan starts; when it fires it cancels discovery, clears both
     * discovering flags and reports code 2.
     */
    public Runnable stopScanTask =
            () -> {
                AppUtils.logErrorTrace("----------------------Scan Classic Blue devices finished----------------------");
                scanning = false;
                this.adapter.cancelDiscovery();
                BlueManager.discovering = false;
                BlueManager.callback.onResult(2, null, null);
            };
    public Handler scanHandler;
    public BluetoothAdapter adapter;

    public BroadcastReceiver scanReceiver = new ScanResultReceiver(this);

    public BlueScanManager(Context context) {
        this.context = context;
        appContext = new WeakReference<>(context);
        adapter = BluetoothAdapter.getDefaultAdapter();

        // 扫描事件接收器运行的线程
        HandlerThread scanReceiveThread = new HandlerThread("BlueScanReceiveThread",
                Process.THREAD_PRIORITY_BACKGROUND);
        scanReceiveThread.start();
        scanHandler = new Handler(scanReceiveThread.getLooper());
        AppUtils.logDebugTrace(LogMessages.newBuilderWith("currentThread:")
                .append(scanReceiveThread.getName()).toString());
    }

    /**
     * Calling with scanning true while a scan is already running matches neither branch and does
     * nothing. A scanTime of zero or less keeps the previous static timeout, which also applies to
     * later scans.
     */
    public void setScanning(boolean scanning, int scanTime) {
        if (!registered) {
            registerScanReceiver();
            registered = true;
        }
        if (scanTime > 0) {
            TlvUtils2.connectTimeout = scanTime;
        }
        if (scanning && !this.scanning) {
            AppUtils.logErrorTrace("----------------------startScanClassicBlueDevices----------------------");
            // Emptied before each scan, so duplicates are judged only against this scan's results.
            foundDevices.clear();
            //10.0需要额外加强下.加定位的判断
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                boolean isGpsEnable = false;
                try {
                    // If the setting cannot be read, the flag stays false and the scan is refused
                    // as if location were off.
                    isGpsEnable = Settings.Secure.getInt(context.getContentResolver(),
                            Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                if (!isGpsEnable) {
                    AppUtils.logDebugTrace("定位已关闭,提示错误");
                    BlueManager.callback.onResult(3, null, null);
                    return;
                } else {
                    AppUtils.logDebugTrace("定位已打开,不做处理");
                }
            }
            // Counts retries. Because the check comes before each sleep, there are at most four
            // startDiscovery calls with three 100 ms pauses. After the fourth failure i is 3, so
            // code 0 is reported and no timer is posted.
            int i = 0;
            boolean b = adapter.startDiscovery();
            while (!b) {
                AppUtils.logDebugTrace("startDiscovery failed, try again...");
                try {
                    if (i>2){
                        BlueManager.discovering = false;
                        BlueManager.callback.onResult(0, null, null);
                        return;
                    }
                    i+=1;
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                b = adapter.startDiscovery();
            }
            // The timeout is read once here; changing it later does not move this timer.
            mainHandler.postDelayed(stopScanTask, TlvUtils2.connectTimeout);
            this.scanning = true;
        } else if (!scanning) {
            AppUtils.logErrorTrace("----------------------stopScanClassicBlueDevices----------------------");
            // The timer is removed only while a scan is running, but discovery is cancelled and
            // code 0 reported even when no scan was active.
            if (stopScanTask != null && this.scanning) {
                mainHandler.removeCallbacks(stopScanTask);
            }
            this.scanning = false;
            adapter.cancelDiscovery();
            BlueManager.discovering = false;
            BlueManager.callback.onResult(0, null, null);
        }
    }

    /**
     * 注册蓝牙扫描广播接收器
     */
    public final void registerScanReceiver() {
        AppUtils.logDebugTrace("regisitScanBluetoothReceiver...");
        registered = true;
        IntentFilter filter = new IntentFilter();
        //设置过滤器优先于其他接收器,高优先级的广播总会先于低优先级的接收,有序广播排完队后从最高权限进行发送，接收者可以拦截广播。
        filter.setPriority(1000);
        //蓝牙设备被发现，如果该过程很长，建议执行cancelDiscovery()让BluetoothAdapter停止搜索设备
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        //蓝牙的配对状态改变
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        //蓝牙扫描模式,能否被搜索改变
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        //蓝牙开关改变(开始拼接一个这样的广播:intent:#Intent;action=android.bluetooth.adapter.action.STATE_CHANGED;
        // extra=android.bluetooth.adapter.extra.PREVIOUS_STATE:12android.bluetooth.adapter.extra.STATE:10;end)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        appContext.get().getApplicationContext().registerReceiver(scanReceiver, filter, null, scanHandler);
    }

    /**
     * Same as setScanning with scanTime -1, so the last configured timeout is used.
     */
    public void scanClassic(boolean scanning) {
        if (!registered) {
            registerScanReceiver();
            registered = true;
        }
        setScanning(scanning, -1);
    }
}
