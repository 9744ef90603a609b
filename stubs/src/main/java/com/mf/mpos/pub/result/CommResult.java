package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's CommResult (com.mf.mpos.pub.result, not served): the outcome of a command: how the exchange with the reader went.
 */
public class CommResult {
    public com.mf.mpos.pub.CommEnum.COMMRET commResult = com.mf.mpos.pub.CommEnum.COMMRET.NOERROR;
}
