package app.device.ipc;

import app.util.AppUtils;
import app.util3.Logger;

/**
 * Hex and log helpers of the BLE reader code, as LogMessages calls them.
 */
public class BleLogUtil {

    public static String toHex(byte[] bytes) {
        return AppUtils.bytesToHex(bytes);
    }

    public static void log(String tag, String message) {
        Logger.d(tag, message);
    }
}
