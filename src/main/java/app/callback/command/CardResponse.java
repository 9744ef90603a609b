package app.callback.command;

/**
 * A card reader's answer to a command: the raw data, and what the reader says of itself (firmware
 * version, serial number, device id, Bluetooth address) when it is asked.
 */
public class CardResponse {
    public byte[] data;
    public String version;
    public String serialNumber;
    public String deviceId;
    public String mac;
}
