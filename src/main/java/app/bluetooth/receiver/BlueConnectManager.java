/*
 * Holds the shared state for watching Bluetooth link loss: the connected device, the busy and
 * connected flags, and the times of the last ACL disconnect and the last adapter state change. The
 * constructor starts a background HandlerThread. registerConnectReceiver registers a
 * ConnectStateReceiver on that thread's handler, so the receiver reads and writes these public
 * fields from that thread. isDelayExpired lets the receiver tell whether a disconnect and a state
 * change arrived close together.
 */
package app.bluetooth.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import app.bluetooth.connection.BluetoothConnector;

import app.bluetooth.callback.LegacyDisconnectCallback;

import app.util.AppUtils;
import app.util2.LogMessages;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import java.lang.ref.WeakReference;

public class BlueConnectManager {
    public boolean registered = false;
    public boolean busy = false;
    public boolean connected=false;
    public DcBlueDevice connectedDevice;
    public long lastDisconnectTime = 0L;
    public long lastStateChangeTime = 0L;
    public BluetoothAdapter adapter;
    public BluetoothConnector connectionManager;
    public LegacyDisconnectCallback listener;

    /**
     * Static, so each new instance replaces the context seen by all instances, and that context
     * must still be alive when registerConnectReceiver runs.
     */
    public static WeakReference<Context> appContext;
    public BroadcastReceiver receiver = new ConnectStateReceiver(this);
    public Handler handler;

    public BlueConnectManager(Context context) {
        appContext = new WeakReference<>(context);
        adapter = BluetoothAdapter.getDefaultAdapter();
        this.connectionManager = BluetoothConnector.getInstance();
        // 连接事件接收器运行的线程
        HandlerThread scanReceiveThread = new HandlerThread("BlueConnectReceiveThread",
                Process.THREAD_PRIORITY_BACKGROUND);
        scanReceiveThread.start();
        // Receiver callbacks are posted to this background looper, not to the main thread.
        handler = new Handler(scanReceiveThread.getLooper());
        AppUtils.logDebugTrace(LogMessages.newBuilderWith("currentThread:")
                .append(scanReceiveThread.getName()).toString());
    }

    /**
     * 注册蓝牙连接/断开接收器
     */
    public final void registerConnectReceiver() {
        AppUtils.logDebugTrace("regisitConnectBluetoothReceiver...");

        registered = true;


        IntentFilter filter = new IntentFilter();
        // 配对蓝牙状态改变
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        //蓝牙扫描模式,能否被搜索改变
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        //蓝牙开关改变(开始拼接一个这样的广播:intent:#Intent;action=android.bluetooth.adapter.action.STATE_CHANGED;
        // extra=android.bluetooth.adapter.extra.PREVIOUS_STATE:12android.bluetooth.adapter.extra.STATE:10;end)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Passing the handler makes onReceive run on the background thread; the null permission
        // means senders need no permission.
        appContext.get().getApplicationContext().registerReceiver(receiver, filter, null, handler);
    }

    public static boolean isDelayExpired(BlueConnectManager
                                                   manager, long lastDisconnectTime, long lastStateChangeTime) {
        // True only when the two times are more than 500 ms apart. For example, a disconnect at
        // 10,000 and a state change at 10,300 differ by 300, which gives false; a state change at
        // 10,600 differs by 600, which gives true.
        return Math.abs(lastDisconnectTime - lastStateChangeTime) > 500L;
    }
}
