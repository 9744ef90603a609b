package blue.sdk.core.config;

/**
 * Stand-in for the Dynamicode reader SDK's link settings (blue.sdk.core.config, not served): whether
 * BLE can be used, or only classic Bluetooth.
 */
public class BlueConfig {
    public static boolean bleAvailable = false;
    public static boolean classicOnly = false;
}
