package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's CalPinResult (com.mf.mpos.pub.result, not served): a PIN block computed from a PIN given by the app.
 */
public class CalPinResult extends CommResult {
    public byte[] pinBlock = new byte[0];
}
