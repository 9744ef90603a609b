package app.device.ipc.ble;

import java.util.ArrayList;

import app.pos.bluetooth.ConnectInfo;
import app.util.AppUtils;
import app.util3.Logger;

/**
 * Byte, frame-field and log helpers of the BLE reader's PIN and swipe tasks; app.util.AppUtils
 * and app.pos.util.BleLogUtil hold the work.
 */
public class BleLogUtil {

    public static void debug(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void error(String tag, String message) {
        Logger.e(tag, message);
    }

    public static String bytesToHex(byte[] bytes) {
        return AppUtils.bytesToHex(bytes);
    }

    /** Each character of the text as one byte. */
    public static byte[] toBytes(String text) {
        return AppUtils.stringToBytes(text);
    }

    /** Hex text as the bytes of a frame's data field. */
    public static byte[] formatHex(String hex) {
        return AppUtils.hexStringToBytes(hex);
    }

    /** A yuan amount ("12.5") as the readers' 12-digit fen field ("000000001250"). */
    public static String formatAmount(String yuan) {
        return AppUtils.padVersionNumber(yuan);
    }

    public static ArrayList<ConnectInfo> parseTlvList(byte[] data) {
        return app.pos.util.BleLogUtil.parseTlv(data);
    }
}
