package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's SetUserDataListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface SetUserDataListener extends IOnError {
    void onSetUserDataSucc();
}
