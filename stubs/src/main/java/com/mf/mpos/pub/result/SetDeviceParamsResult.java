package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's SetDeviceParamsResult (com.mf.mpos.pub.result, not served): storing parameters in the reader.
 */
public class SetDeviceParamsResult extends CommResult {
    public boolean bsucc;
}
