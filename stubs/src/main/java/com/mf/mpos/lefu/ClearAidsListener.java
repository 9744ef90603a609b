package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's ClearAidsListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface ClearAidsListener extends IOnError {
    void onClearAidsSucc();
}
