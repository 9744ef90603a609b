package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's StartPBOCResult (com.mf.mpos.lefu, not served): a chip transaction's data for the host.
 */
public class StartPBOCResult {
    private byte[] iccData;

    public void setICCardData(byte[] data) {
        this.iccData = data;
    }

    public byte[] getICCardData() {
        return iccData;
    }
}
