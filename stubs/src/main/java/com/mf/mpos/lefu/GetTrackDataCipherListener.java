package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's GetTrackDataCipherListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface GetTrackDataCipherListener extends IOnError {
    void onGetTrackDataCipherSucc(String track1, String track2, String track3);
}
