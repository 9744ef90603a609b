package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's GetCSwiperKsnResult (com.mf.mpos.pub.result, not served): the reader's key serial number.
 */
public class GetCSwiperKsnResult extends CommResult {
    public String sn = "";
    public String padid = "";
}
