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

    /** The reader's link: BLE supported, in use now, and ready to send; frame size of a BLE write. */
    public static boolean bleSupported = false;
    public static boolean isCurrentBle = false;
    public static boolean useBle = false;
    public static boolean bleReady = false;
    public static int packetSize = 20;
    /** Reconnecting a lost reader: allowed, by switching link kind, automatically, or only by hand. */
    public static boolean reconnectAllowed = false;
    public static boolean supportAutoSwitch = false;
    public static boolean autoReconnect = false;
    public static boolean manualMode = false;
    /** ACL broadcasts are left to the reader's own link when set. */
    public static boolean SKIP_ACL_HANDLING = false;
    /** Card data of the last read, and whether it was fetched. */
    public static boolean fetchedFlag = false;
    public static String cachedCardInfo = "";
    /** Whether the reader's info was read, and its reserved field 0C. */
    public static boolean hasDeviceInfo = false;
    public static String reserve0C = "";
    /** Whether track data comes triple-DES encrypted, and the key (hex) it is encrypted with. */
    public static boolean encryptionEnabled = false;
    public static String desKey = "";
    /** The work key a reader reported. */
    public static String key = "";

    static {
        new String(AppUtils.bytesToChars(AppUtils.hexToBytes("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")));
        new String(AppUtils.bytesToChars(AppUtils.hexToBytes("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")));
    }

}
