package com.pax.commonlib.comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for PAX commonlib's Bluetooth scan (com.pax.commonlib, not served): runs the framework's
 * discovery for the given number of seconds, reporting each device found and then the end.
 */
public class BluetoothScan {

    public static class BtDevice {
        private final String name;
        private final String address;

        public BtDevice(String name, String address) {
            this.name = name;
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }

    public interface BtScanListener {
        void onDiscovered(BtDevice device);

        void onFinished();
    }

    private final Context context;
    private final BtScanListener listener;
    private final int timeoutSeconds;
    private boolean finished;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    listener.onDiscovered(new BtDevice(device.getName(), device.getAddress()));
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                finish();
            }
        }
    };

    private BluetoothScan(Context context, BtScanListener listener, int timeoutSeconds) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        this.timeoutSeconds = timeoutSeconds;
    }

    public static BluetoothScan getInstance(Context context, BtScanListener listener, int timeoutSeconds) {
        return new BluetoothScan(context, listener, timeoutSeconds);
    }

    public void start() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(receiver, filter);
        BluetoothAdapter.getDefaultAdapter().startDiscovery();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                finish();
            }
        }, timeoutSeconds * 1000L);
    }

    private synchronized void finish() {
        if (finished) {
            return;
        }
        finished = true;
        context.unregisterReceiver(receiver);
        listener.onFinished();
    }
}
