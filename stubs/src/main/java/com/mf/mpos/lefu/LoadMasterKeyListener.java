package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's LoadMasterKeyListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface LoadMasterKeyListener extends IOnError {
    void onLoadMasterKeySucc();
}
