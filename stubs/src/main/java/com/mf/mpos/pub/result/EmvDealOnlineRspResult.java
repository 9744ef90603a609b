package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's EmvDealOnlineRspResult (com.mf.mpos.pub.result, not served): the chip's answer to the host's reply.
 */
public class EmvDealOnlineRspResult extends CommResult {
    public com.mf.mpos.pub.CommEnum.EMVDEALONLINERSP authResult = com.mf.mpos.pub.CommEnum.EMVDEALONLINERSP.FAIL;
}
