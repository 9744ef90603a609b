package com.landicorp.mpos.readerBase;

/**
 * Stand-in for the Landi reader base's OnErrorListener (com.landicorp.mpos.readerBase, not
 * served): a command's error.
 */
public interface OnErrorListener {
    void onError(int state, String errorMsg);
}
