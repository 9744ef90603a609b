package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's firmware update result (com.mf.mpos.pub.result, not
 * served): whether the whole image reached the reader.
 */
public class UpdatePosResult extends CommResult {

    public boolean complete;

    public boolean isComplete() {
        return complete;
    }
}
