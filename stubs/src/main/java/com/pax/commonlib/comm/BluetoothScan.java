package com.pax.commonlib.comm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cardreader.sim.SimReader;

/**
 * Stand-in for PAX commonlib's Bluetooth scan (com.pax.commonlib, not served): a scan of the given
 * number of seconds that finds the simulated reader ({@code reader.device.name} at
 * {@code reader.device.address}, nothing when no address is set), then reports its end; the
 * listener is called on the main thread.
 */
public class BluetoothScan {

    public static class BtDevice {
        private String name;
        private String address;

        public BtDevice() {
        }

        public BtDevice(String name, String address) {
            this.name = name;
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    public interface BtScanListener {
        void onDiscovered(BtDevice device);

        void onFinished();
    }

    private final BtScanListener listener;
    private final int timeoutSeconds;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BluetoothScan(BtScanListener listener, int timeoutSeconds) {
        this.listener = listener;
        this.timeoutSeconds = timeoutSeconds;
    }

    public static BluetoothScan getInstance(Context context, BtScanListener listener, int timeoutSeconds) {
        return new BluetoothScan(listener, timeoutSeconds);
    }

    public void start() {
        final String address = SimReader.address();
        if (address != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDiscovered(new BtDevice(SimReader.name(), address));
                    listener.onFinished();
                }
            });
        } else {
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onFinished();
                }
            }, timeoutSeconds * 1000L);
        }
    }
}
