package common.util;

import java.util.ArrayList;

import app.model.CommandFrame;
import app.util.AppUtils;

/**
 * The card-reader byte, frame, TLV and log helpers under the name SwiperController uses;
 * app.util.AppUtils holds them.
 */
public class Utils {

    public static void logInfo(String tag, String message) {
        AppUtils.logInfo(tag, message);
    }

    public static void logError(String tag, String message) {
        AppUtils.logError(tag, message);
    }

    public static byte[] hexToBytes(String hex) {
        return AppUtils.hexToBytes(hex);
    }

    public static String bytesToHex(byte[] bytes) {
        return AppUtils.bytesToHex(bytes);
    }

    public static char[] bytesToChars(byte[] bytes) {
        return AppUtils.bytesToChars(bytes);
    }

    public static char toChar(byte b) {
        return AppUtils.byteToUnsignedChar(b);
    }

    /** A reader command frame: see AppUtils.buildPackage. */
    public static byte[] buildOrder(char fc1, char fc2, char fc3, char fc4, char fc5, char fc6, byte[] data, char lrc) {
        return AppUtils.buildPackage(fc1, fc2, fc3, fc4, fc5, fc6, data, lrc);
    }

    public static ArrayList<CommandFrame> parseTlv(byte[] data) {
        return AppUtils.parseTlvs(data);
    }

    /** A yuan amount ("12.5") as the readers' 12-digit fen field ("000000001250"). */
    public static String formatAmount(String yuan) {
        return AppUtils.padVersionNumber(yuan);
    }
}
