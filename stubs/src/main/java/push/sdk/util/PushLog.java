package push.sdk.util;

import android.util.Log;

/** Stand-in for a vendor push SDK's logger (renamed package, not served). */
public final class PushLog {
    private static final String TAG = "PushLog";

    private PushLog() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
