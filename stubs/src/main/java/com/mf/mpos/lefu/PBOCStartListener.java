package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's PBOCStartListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface PBOCStartListener extends IOnError {
    void onPBOCStartSuccess(StartPBOCResult result);
}
