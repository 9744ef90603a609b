package app.log;

import app.util3.Logger;

/**
 * The Bluetooth transport's log, through the app's log switch.
 */
public class AppLogger {

    public static void d(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void i(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void e(String tag, String message) {
        Logger.e(tag, message);
    }
}
