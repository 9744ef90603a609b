package com.pax.commonlib.log;

import android.util.Log;

/**
 * Stand-in for PAX commonlib's debug log (com.pax.commonlib, not served): one switch per level,
 * messages of an enabled level go to the Android log.
 */
public final class AppDebug {

    public static boolean DEBUG_V;
    public static boolean DEBUG_D;
    public static boolean DEBUG_I;
    public static boolean DEBUG_W = true;
    public static boolean DEBUG_E = true;

    private AppDebug() {
    }

    public static void v(String tag, String msg) {
        if (DEBUG_V) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG_D) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG_I) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG_W) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG_E) {
            Log.e(tag, msg);
        }
    }
}
