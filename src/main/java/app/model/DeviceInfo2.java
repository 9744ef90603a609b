package app.model;

public class DeviceInfo2 {
    public String name;
    public String address;
}
