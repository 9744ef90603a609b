package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's ClearPubKeysListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface ClearPubKeysListener extends IOnError {
    void onClearPubKeysSucc();
}
