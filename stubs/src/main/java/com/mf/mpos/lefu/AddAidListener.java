package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's AddAidListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface AddAidListener extends IOnError {
    void onAddAidSucc();
}
