package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's AddPubKeyListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface AddPubKeyListener extends IOnError {
    void onAddPubKeySucc();
}
