package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's GetEmvICDataResult (com.mf.mpos.pub.result, not served): the chip card's number, card sequence number, expiry and track 2.
 */
public class GetEmvICDataResult extends CommResult {
    public byte[] PAN_5A = new byte[0];
    public byte[] PANSN_5F34 = new byte[0];
    public byte[] APPEXPIREDATE_5F24 = new byte[0];
    public byte[] TRACK2EQUDATA_57 = new byte[0];
    /** The reader's random number, as hex text in bytes. */
    public byte[] random = new byte[0];
}
