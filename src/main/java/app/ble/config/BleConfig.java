package app.ble.config;

import app.util.AppUtils;

public class BleConfig {

    /**
     * Mutable and shared by every class that reads it.
     */
    public static boolean enabled = true;
    public static String defaultKey = "12345678";

    static {
        new String(AppUtils.bytesToChars(AppUtils.hexToBytes("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")));
        new String(AppUtils.bytesToChars(AppUtils.hexToBytes("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")));
    }

}
