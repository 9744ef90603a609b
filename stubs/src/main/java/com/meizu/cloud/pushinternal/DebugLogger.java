package com.meizu.cloud.pushinternal;

import android.util.Log;

/** Stand-in for Meizu push's DebugLogger (com.meizu.cloud.pushinternal, not served): writes to the Android log. */
public final class DebugLogger {

    private DebugLogger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
