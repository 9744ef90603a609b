package com.mf.yeepay.mpos.support;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's MposCardInfo (not served): a card read:
 * whether it is a chip card, account, tracks, chip data (field 55, AID, application name and
 * label, ATC, expiry, card sequence number, TVR, TSI, TC).
 */
public class MposCardInfo {
    public boolean icCard;
    public String account;
    public byte[] track1Data;
    public byte[] track2Data;
    public byte[] track3Data;
    public byte[] icTag55Data;
    public byte[] icAID;
    public String icAPPNM;
    public String icAPPLAB;
    public byte[] icATC;
    public String icCardExpDate;
    public String icCardSeqNumber;
    public byte[] icTVR;
    public byte[] icTSI;
    public byte[] icTC;

    public boolean isICCard() {
        return icCard;
    }

    public String getAccount() {
        return account;
    }

    public byte[] getTrack1Data() {
        return track1Data;
    }

    public byte[] getTrack2Data() {
        return track2Data;
    }

    public byte[] getTrack3Data() {
        return track3Data;
    }

    public byte[] getIcTag55Data() {
        return icTag55Data;
    }

    public byte[] getIcAID() {
        return icAID;
    }

    public String getIcAPPNM() {
        return icAPPNM;
    }

    public String getIcAPPLAB() {
        return icAPPLAB;
    }

    public byte[] getIcATC() {
        return icATC;
    }

    public String getIcCardExpDate() {
        return icCardExpDate;
    }

    public String getIcCardSeqNumber() {
        return icCardSeqNumber;
    }

    public byte[] getIcTVR() {
        return icTVR;
    }

    public byte[] getIcTSI() {
        return icTSI;
    }

    public byte[] getIcTC() {
        return icTC;
    }
}
