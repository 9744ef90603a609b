package app.model;

public class DeviceAddress {
    public String address;
    public String name;
    // A reader's firmware update as it reports it: the type ("02" needs a reconnect) and the state
    // ("00" when there is nothing to update).
    public String updateType;
    public String updateState;
}
