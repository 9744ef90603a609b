package com.landicorp.mpos.commonClass;

/**
 * Stand-in for the Landi reader SDK's MposTrackData (com.landicorp.mpos.commonClass, not served): the track lengths (decimal text) and the card's expiry.
 */
public class MposTrackData {
    private String track1;
    private String track2;
    private String track3;
    private String cardExpireDate;

    public String getTrack1() {
        return track1;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public String getCardExpireDate() {
        return cardExpireDate;
    }

    public void setCardExpireDate(String cardExpireDate) {
        this.cardExpireDate = cardExpireDate;
    }
}
