package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's GetDeviceElectricityListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface GetDeviceElectricityListener extends IOnError {
    void onGetDeviceElectricitySucc(DeviceElectricity electricity);
}
