package app.model;

public class ScanRecordEntry {
    public String name;
    public String address;
}
