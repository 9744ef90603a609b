package com.landicorp.mpos.commonClass;

/**
 * Stand-in for the Landi reader SDK's MPosTrackParameter (com.landicorp.mpos.commonClass, not served): which track key enciphers the tracks.
 */
public class MPosTrackParameter {
    private byte trackKeyIndex;

    public byte getTrackKeyIndex() {
        return trackKeyIndex;
    }

    public void setTrackKeyIndex(byte trackKeyIndex) {
        this.trackKeyIndex = trackKeyIndex;
    }
}
