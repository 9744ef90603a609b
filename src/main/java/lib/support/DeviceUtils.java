package lib.support;

import app.util.AppUtils;

/**
 * The card-reader frame and log helpers under the name AnFuPayPresenter uses; app.util.AppUtils
 * holds them.
 */
public class DeviceUtils {

    public static void logDebug(String tag, String message) {
        AppUtils.logInfo(tag, message);
    }

    /** A reader command frame: see AppUtils.buildPackage. */
    public static byte[] buildFrame(char fc1, char fc2, char fc3, char fc4, char fc5, char fc6, byte[] data, char lrc) {
        return AppUtils.buildPackage(fc1, fc2, fc3, fc4, fc5, fc6, data, lrc);
    }

    public static String toHexString(byte[] bytes) {
        return AppUtils.toHexString(bytes);
    }
}
