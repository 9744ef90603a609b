package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's PBOCOnlineDataProcessListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface PBOCOnlineDataProcessListener extends IOnError {
    void onPBOCOnlineDataProcess(OnlineDataProcessResult result);
}
