package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's GetEmvDataResult (com.mf.mpos.pub.result, not served): chip data asked for by tag, as TLV.
 */
public class GetEmvDataResult extends CommResult {
    public byte[] tlvData = new byte[0];
    public int nDatalen;
    public byte[] randomdata = new byte[0];
    public String pan = "";
    public String pansn = "";
    public String expiredate = "";
    public String track2 = "";
}
