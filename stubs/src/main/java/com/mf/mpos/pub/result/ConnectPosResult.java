package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's ConnectPosResult (com.mf.mpos.pub.result, not served): connecting the reader: whether it is linked, and the error text when not.
 */
public class ConnectPosResult extends CommResult {
    public boolean bConnected;
    public String errmsg = "";
}
