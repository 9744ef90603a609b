package app.pos.sdk.core.util;

import app.util.AppUtils;
import app.util3.Logger;

/**
 * Byte and log helpers of the reader presenters; app.util.AppUtils holds the byte work.
 */
public class BleLogUtil {

    public static void log(String tag, String message) {
        Logger.i(tag, message);
    }

    public static String bytesToHex(byte[] bytes) {
        return AppUtils.bytesToHex(bytes);
    }

    public static byte[] hexToBytes(String hex) {
        return AppUtils.hexToBytes(hex);
    }

    public static byte[] stringToBytes(String text) {
        return AppUtils.stringToBytes(text);
    }
}
