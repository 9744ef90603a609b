package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's MPosEMVProcessResult (com.mf.mpos.lefu, not served): a chip card's expiry, track 2 and card sequence number.
 */
public class MPosEMVProcessResult {
    private String expireData;
    private String track2;
    private String panSerial;

    public void setExpireData(String expireData) {
        this.expireData = expireData;
    }

    public String getExpireData() {
        return expireData;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getTrack2() {
        return track2;
    }

    public void setPanSerial(String panSerial) {
        this.panSerial = panSerial;
    }

    public String getPanSerial() {
        return panSerial;
    }
}
