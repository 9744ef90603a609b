package app.model;

public class DeviceAddress {
    public String address;
    public String name;
    /** A reader firmware update's kind and state, as the reader reports them. */
    public String updateType;
    public String updateState;
}
