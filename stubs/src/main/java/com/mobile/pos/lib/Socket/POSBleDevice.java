package com.mobile.pos.lib.Socket;

import java.io.Serializable;

/**
 * Stand-in for the LingGang reader library's found-device model (com.mobile.pos.lib.Socket, not
 * served): a reader's name, address and signal strength.
 */
public class POSBleDevice implements Serializable {

    public String deviceName;
    public String address;
    public String mRssi;

    public POSBleDevice() {
    }

    public POSBleDevice(String deviceName, String address, String mRssi) {
        this.deviceName = deviceName;
        this.address = address;
        this.mRssi = mRssi;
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
}
