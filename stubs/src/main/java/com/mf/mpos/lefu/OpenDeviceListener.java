package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's OpenDeviceListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface OpenDeviceListener extends IOnError {
    void openSucc();
}
