package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's OpenCardReaderResult (com.mf.mpos.pub.result, not served): waiting for a card: the kind of card presented.
 */
public class OpenCardReaderResult extends CommResult {
    public com.mf.mpos.pub.CommEnum.SWIPECARDTYPE cardType = com.mf.mpos.pub.CommEnum.SWIPECARDTYPE.TIMEOVER;
}
