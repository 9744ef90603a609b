package com.landicorp.liu.comm.api;

import android.util.Log;

/**
 * Stand-in for the Landi reader SDK's Bluetooth log (com.landicorp.liu.comm.api, not served):
 * warnings and errors go to the Android log.
 */
public final class BluetoothLog {

    private BluetoothLog() {
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
