package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's CalcMacListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface CalcMacListener extends IOnError {
    void onCalcMacSucc(byte[] mac);
}
