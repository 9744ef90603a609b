package app.pos.log;

import app.util.AppUtils;
import app.util3.Logger;

/**
 * Byte, field and log helpers of the reader swipe controller; app.util.AppUtils holds the byte
 * work.
 */
public class BleLogUtil {

    public static void log(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Logger.d(tag, message);
    }

    /** The hex text's bytes (a track's hex gives its ASCII). */
    public static byte[] toBytes(String hex) {
        return AppUtils.hexStringToBytes(hex);
    }

    public static String toHex(byte[] bytes) {
        return AppUtils.bytesToHex(bytes);
    }

    /** The text's length in decimal, zero-padded to digits places: ("abc", 3) gives "003". */
    public static String lengthPrefix(String text, int digits) {
        String length = String.valueOf(text.length());
        StringBuilder sb = new StringBuilder();
        for (int i = length.length(); i < digits; i++) {
            sb.append('0');
        }
        return sb.append(length).toString();
    }
}
