package app.log;

import android.util.Log;

/**
 * The log that the network SDK's ALog hands its messages to. enabled switches it; getLogLevel
 * names the lowest level printed ("V" while the app's debug log is on, "I" otherwise).
 */
public class Logger {

    public static boolean enabled = true;

    public static String getLogLevel(String tag) {
        return app.util3.Logger.DEBUG ? "V" : "I";
    }

    public static void d(String tag, String message) {
        app.util3.Logger.d(tag, message);
    }

    public static void i(String tag, String message) {
        app.util3.Logger.i(tag, message);
    }

    public static void w(String tag, String message) {
        app.util3.Logger.warn(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        app.util3.Logger.warn(tag, message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void e(String tag, String message) {
        app.util3.Logger.e(tag, message);
    }
}
