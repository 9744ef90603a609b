package com.cardreader.sdk.core.log;

import android.util.Log;

/**
 * Stand-in for the DingZhi reader SDK's log (com.cardreader.sdk.core.log, not served): the Android
 * log.
 */
public class AppLogger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
