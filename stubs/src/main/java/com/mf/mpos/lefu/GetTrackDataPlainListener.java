package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's GetTrackDataPlainListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface GetTrackDataPlainListener extends IOnError {
    void onGetTrackDataPlainSucc(String track1, String track2, String track3);
}
