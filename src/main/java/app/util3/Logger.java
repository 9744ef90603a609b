package app.util3;

import android.util.Log;

/**
 * The app's log switch: every level goes to android.util.Log while LOG_ENABLE is set, and the
 * debug and verbose levels only while DEBUG is set as well. MyApplication turns both off at start.
 * The one-argument forms log under the tag "Logger".
 */
public class Logger {

    public static final String TAG = "Logger";
    public static boolean DEBUG = true;
    public static boolean LOG_ENABLE = true;

    public static void verbose(String tag, String msg) {
        if (LOG_ENABLE && DEBUG) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (LOG_ENABLE && DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debugLog(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void info(String msg) {
        i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void infoLog(String tag, String msg) {
        i(tag, msg);
    }

    public static void traceLog(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String msg) {
        e(TAG, msg);
    }
}
