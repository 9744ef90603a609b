package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's LoadMacKeyListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface LoadMacKeyListener extends IOnError {
    void onLoadMacKeySucc();
}
