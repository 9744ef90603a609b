package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's CloseDeviceListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface CloseDeviceListener extends IOnError {
    void closeSucc();
}
