/*
 * Serializable holder for one Bluetooth LE device's name, address and signal reading, filled
 * either through the three-argument constructor or the setters.
 */
package com.zenrebex.anf01.lib.bluetooth4;

import java.io.Serializable;

public class AFBleDevice implements Serializable{

    public String deviceName;
    public String address;
    /**
     * The signal reading is kept as text, so callers format and parse the number themselves.
     */
    public String mRssi;

    public AFBleDevice(){

    }

    public String getAddress() {
        return address;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getmRssi() {
        return mRssi;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setmRssi(String mRssi) {
        this.mRssi = mRssi;
    }


    public AFBleDevice(String deviceName, String address, String mRssi) {
        this.deviceName = deviceName;
        this.address = address;
        this.mRssi = mRssi;
    }

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the field layout stays
     * compatible.
     */
    public static final long serialVersionUID = -8395384722813322207L;
}
