package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's ReadMagcardResult (com.mf.mpos.pub.result, not served): a magnetic stripe read: card number, expiry, service code and tracks.
 */
public class ReadMagcardResult extends CommResult {
    public com.mf.mpos.pub.CommEnum.SWIPECARDTYPE cardType = com.mf.mpos.pub.CommEnum.SWIPECARDTYPE.TIMEOVER;
    public String sPan = "";
    public String sExpData = "";
    public byte[] serviceCode = new byte[0];
    public String sTrack2 = "";
    public String sTrack3 = "";
    public int track2Len;
    public int track3Len;
    public byte[] randomdata = new byte[0];
}
