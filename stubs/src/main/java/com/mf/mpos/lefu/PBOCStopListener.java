package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's PBOCStopListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface PBOCStopListener extends IOnError {
    void onPBOCStopSuccess();
}
