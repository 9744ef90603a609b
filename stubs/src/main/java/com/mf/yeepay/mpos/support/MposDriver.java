package com.mf.yeepay.mpos.support;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's MposDriver (not served): connects a reader
 * by Bluetooth address or audio jack.
 */
public interface MposDriver {
    boolean initDriver();

    void connectionDevice(String deviceIdentity, MposDeviceEventListener listener);

    void connectionDeviceByAudio(MposDeviceEventListener listener);

    MposDevice getCurrentDevice();
}
