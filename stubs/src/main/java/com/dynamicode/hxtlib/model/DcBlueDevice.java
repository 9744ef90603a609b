package com.dynamicode.hxtlib.model;

import java.io.Serializable;

/**
 * Stand-in for the Dynamicode (DongLian) reader SDK's found-device model (com.dynamicode.hxtlib, not
 * served): the name, address, signal strength and advertising record of a reader a scan found.
 */
public class DcBlueDevice implements Serializable {

    public String deviceName;
    public String address;
    public String mRssi;
    public byte[] scanRecord;

    public DcBlueDevice() {
    }

    public DcBlueDevice(String deviceName, String address, String mRssi, byte[] scanRecord) {
        this.deviceName = deviceName;
        this.address = address;
        this.mRssi = mRssi;
        this.scanRecord = scanRecord;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setmRssi(String mRssi) {
        this.mRssi = mRssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }
}
