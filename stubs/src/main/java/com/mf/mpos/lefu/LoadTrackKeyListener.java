package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's LoadTrackKeyListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface LoadTrackKeyListener extends IOnError {
    void onLoadTrackKeySucc();
}
