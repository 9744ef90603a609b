package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's LoadWorkKeyResult (com.mf.mpos.pub.result, not served): loading working keys: whether their check values matched.
 */
public class LoadWorkKeyResult extends CommResult {
    public boolean loadResult;
}
