package app.model;

public class DeviceAddress {
    public String address;
    public String name;
}
