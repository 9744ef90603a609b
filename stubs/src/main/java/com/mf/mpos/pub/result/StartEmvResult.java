package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's StartEmvResult (com.mf.mpos.pub.result, not served): the chip transaction's first part: its outcome.
 */
public class StartEmvResult extends CommResult {
    public com.mf.mpos.pub.CommEnum.STARTEMVRESULT execResult = com.mf.mpos.pub.CommEnum.STARTEMVRESULT.FAIL;
}
