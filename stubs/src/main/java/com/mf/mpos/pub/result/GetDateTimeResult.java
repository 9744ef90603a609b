package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's GetDateTimeResult (com.mf.mpos.pub.result, not served): the reader's clock, as yyyyMMddHHmmss.
 */
public class GetDateTimeResult extends CommResult {
    public String datetime = "";
}
