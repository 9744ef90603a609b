package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's LoadMainKeyResult (com.mf.mpos.pub.result, not served): loading a main key: whether its check value matched.
 */
public class LoadMainKeyResult extends CommResult {
    public boolean loadResult;
    public byte[] checkvalue = new byte[0];
}
