package app.callback;

/**
 * A card reader found by a Bluetooth search: its name and address (the identifier it is connected
 * by).
 */
public class BtDeviceInfo {
    public final String name;
    public final String address;
    public final String identifier;

    public BtDeviceInfo(String name, String address) {
        this.name = name;
        this.address = address;
        this.identifier = address;
    }

    public String getName() {
        return name;
    }
}
