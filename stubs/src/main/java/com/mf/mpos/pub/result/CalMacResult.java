package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's CalMacResult (com.mf.mpos.pub.result, not served): a MAC computed with the MAC key.
 */
public class CalMacResult extends CommResult {
    public byte[] macvalue = new byte[0];
    public byte[] macrandom = new byte[0];
}
