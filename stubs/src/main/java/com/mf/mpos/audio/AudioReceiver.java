package com.mf.mpos.audio;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's audio-jack receiver (com.mf.mpos.audio, not served): the
 * count of frame headers it has received, which the link's trace prints (none over the simulated
 * links).
 */
public final class AudioReceiver {

    public static int mRecvHeaderData;

    private AudioReceiver() {
    }
}
