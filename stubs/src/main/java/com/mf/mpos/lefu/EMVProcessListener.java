package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's EMVProcessListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface EMVProcessListener extends IOnError {
    void onEMVProcessSucc(MPosEMVProcessResult result);
}
