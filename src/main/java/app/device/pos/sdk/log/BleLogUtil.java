package app.device.pos.sdk.log;

import app.util3.Logger;

/**
 * Log of the reader device lists.
 */
public class BleLogUtil {

    public static void debug(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void info(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void error(String tag, String message) {
        Logger.e(tag, message);
    }
}
