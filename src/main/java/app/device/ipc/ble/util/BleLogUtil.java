package app.device.ipc.ble.util;

import app.util3.Logger;

/**
 * Log of the BLE receivers.
 */
public class BleLogUtil {

    public static void debug(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void info(String tag, String message) {
        Logger.i(tag, message);
    }
}
