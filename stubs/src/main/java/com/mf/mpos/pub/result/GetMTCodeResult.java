package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's GetMTCodeResult (com.mf.mpos.pub.result, not served): the terminal and merchant numbers written to the reader.
 */
public class GetMTCodeResult extends CommResult {
    public String tcode = "";
    public String mcode = "";
}
