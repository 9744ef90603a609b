package com.mf.mpos.ryx;

import com.mf.mpos.pub.CommEnum;

/**
 * Stand-in for the MF (Mofang) reader SDK's Transactioninfo (com.mf.mpos.ryx, not served): the kind
 * of transaction and the longest PIN it takes.
 */
public class Transactioninfo {

    private CommEnum.TRANSTYPE transType = CommEnum.TRANSTYPE.FUNC_SALE;
    private int pinMaxLen = 6;

    public CommEnum.TRANSTYPE getTransType() {
        return transType;
    }

    public void setTransType(CommEnum.TRANSTYPE transType) {
        this.transType = transType;
    }

    public int getPinMaxLen() {
        return pinMaxLen;
    }

    public void setPinMaxLen(int pinMaxLen) {
        this.pinMaxLen = pinMaxLen;
    }
}
