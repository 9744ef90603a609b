package com.mf.yeepay.mpos.support;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's MposDevice (not served): a connected reader:
 * what it has, its keys, MAC, clock, chip parameters and keys, stored values and serial number.
 */
public interface MposDevice {
    void destory();

    boolean hasPrinter();

    MposPrinter getPrinter();

    boolean hasPinKeyboard();

    boolean hasLCD();

    MposLCD getLCD();

    MPosCardReader getMposCardReader();

    boolean isAlive();

    boolean loadMasterKey(byte[] clearKey, byte[] checkValue);

    byte[] loadMasterKey(byte[] clearKey);

    boolean loadWorkingKey(MposWorkingKeyType type, byte[] key, byte[] checkValue);

    byte[] calMac(byte[] data);

    void setDeviceDate(Date date);

    Date getDeviceDate();

    boolean clearAllCAPublicKey(byte[] rid);

    boolean addPulbicKey(byte[] rid, byte[] publicKey);

    void disconnect();

    boolean addICCParameter(byte[] iccData);

    boolean clearAllAID();

    void addParameter(DeviceParamter parameter, String value);

    void addParameters(Map<DeviceParamter, String> values);

    String getParameter(DeviceParamter parameter);

    Map<DeviceParamter, String> getParameters(List<DeviceParamter> parameters);

    String getDeviceSn();

    MposStore getStore();

    int getIncreaseFlowNo();
}
