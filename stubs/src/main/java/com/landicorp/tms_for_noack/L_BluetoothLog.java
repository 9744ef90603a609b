package com.landicorp.tms_for_noack;

import android.util.Log;

/**
 * Stand-in for the Landi key-management library's Bluetooth log (com.landicorp.tms_for_noack, not
 * served): errors go to the Android log.
 */
public final class L_BluetoothLog {

    private L_BluetoothLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
