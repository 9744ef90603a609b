package pos.sdk.model;

/**
 * Stand-in for the MF (Mofang) POS SDK's BtDevice (renamed package, not served).
 */
public class BtDevice {
    /** The reader's Bluetooth address. */
    public String address;
}
