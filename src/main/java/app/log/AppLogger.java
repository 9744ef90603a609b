package app.log;

import app.util3.Logger;

/**
 * The card-reader and Bluetooth code's log, through the app's log switch; debug, info, log and
 * error are the names some of that code uses.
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

    public static void debug(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void info(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void log(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void error(String tag, String message) {
        Logger.e(tag, message);
    }
}
