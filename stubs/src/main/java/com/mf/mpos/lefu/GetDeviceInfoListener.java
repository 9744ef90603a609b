package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's GetDeviceInfoListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface GetDeviceInfoListener extends IOnError {
    void onGetDeviceInfoSucc(MPosDeviceInfo info);
}
