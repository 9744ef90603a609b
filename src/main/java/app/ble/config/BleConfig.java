package app.ble.config;

import app.util.AppUtils;

public class BleConfig {

    /**
     * Mutable and shared by every class that reads it.
     */
    public static boolean enabled = true;
    public static String defaultKey = "12345678";
    /** Turns on the BLE byte and frame logs of app.util.AppUtils. */
    public static boolean debug = false;

    static {
        new String(AppUtils.bytesToChars(AppUtils.hexToBytes("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")));
        new String(AppUtils.bytesToChars(AppUtils.hexToBytes("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")));
    }

}
