package com.landicorp.mpos.commonClass;

/**
 * Stand-in for the Landi reader SDK's MPosSelectApplicationResult (com.landicorp.mpos.commonClass, not served): the chosen chip application's track 2 lengths (plain and enciphered) as decimal text.
 */
public class MPosSelectApplicationResult {
    private String track2;
    private String tracke2Cipher;

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getTracke2Cipher() {
        return tracke2Cipher;
    }

    public void setTracke2Cipher(String tracke2Cipher) {
        this.tracke2Cipher = tracke2Cipher;
    }
}
