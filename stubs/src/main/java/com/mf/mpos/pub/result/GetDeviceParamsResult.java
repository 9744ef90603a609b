package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's GetDeviceParamsResult (com.mf.mpos.pub.result, not served): the parameters stored in the reader.
 */
public class GetDeviceParamsResult extends CommResult {
    public boolean bsucc;
    public String params = "";
}
