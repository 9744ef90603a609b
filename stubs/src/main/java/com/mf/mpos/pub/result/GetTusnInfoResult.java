package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's GetTusnInfoResult (com.mf.mpos.pub.result, not served): the reader's TUSN and its ciphertext for the given factor.
 */
public class GetTusnInfoResult extends CommResult {
    public String tusn = "";
    public String random = "";
    public String sndata = "";
}
