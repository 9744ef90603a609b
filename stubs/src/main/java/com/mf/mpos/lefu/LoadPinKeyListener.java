package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's LoadPinKeyListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface LoadPinKeyListener extends IOnError {
    void onLoadPinKeySucc();
}
