package app.pos.util;

import java.util.ArrayList;

import app.model.CommandFrame;
import app.pos.bluetooth.ConnectInfo;
import app.util.AppUtils;
import app.util3.Logger;

/**
 * Byte, TLV and log helpers of the BLE reader manager; app.util.AppUtils holds the byte work.
 */
public class BleLogUtil {

    public static void logInfo(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void logMessage(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void logWarn(String tag, String message) {
        Logger.warn(tag, message);
    }

    public static byte[] hexStringToBytes(String hex) {
        return AppUtils.hexStringToBytes(hex);
    }

    public static String bytesToHex(byte[] bytes) {
        return AppUtils.bytesToHex(bytes);
    }

    public static String toHexSlice(byte[] bytes, int offset, int length) {
        return AppUtils.bytesToHexSlice(bytes, offset, length);
    }

    public static byte[] stringToBytes(String text) {
        return AppUtils.stringToBytes(text);
    }

    public static char byteToChar(byte b) {
        return AppUtils.byteToUnsignedChar(b);
    }

    /** Each byte as the character of that code (0-255). */
    public static char[] decodeBytes(byte[] bytes) {
        return AppUtils.bytesToChars(bytes);
    }

    /** A yuan amount ("12.5") as the readers' 12-digit fen field ("000000001250"). */
    public static String formatValue(String yuan) {
        return AppUtils.padVersionNumber(yuan);
    }

    /**
     * The TLV items of data (AppUtils.parseTlvs): status is the tag's byte count, type and role its
     * bytes, retries the value's length and message the value as hex; null when data is malformed.
     */
    public static ArrayList<ConnectInfo> parseTlv(byte[] data) {
        ArrayList<CommandFrame> frames = AppUtils.parseTlvs(data);
        if (frames == null) {
            return null;
        }
        ArrayList<ConnectInfo> items = new ArrayList<>();
        for (CommandFrame frame : frames) {
            ConnectInfo item = new ConnectInfo();
            item.status = frame.status;
            item.type = frame.commandType;
            item.role = frame.subType;
            item.retries = frame.length;
            item.message = frame.data;
            items.add(item);
        }
        return items;
    }
}
