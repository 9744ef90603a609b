package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's OnlineDataProcessResult (com.mf.mpos.lefu, not served): the chip's answer to the host's reply.
 */
public class OnlineDataProcessResult {
    private byte[] iccData;

    public void setICCardData(byte[] data) {
        this.iccData = data;
    }

    public byte[] getICCardData() {
        return iccData;
    }
}
