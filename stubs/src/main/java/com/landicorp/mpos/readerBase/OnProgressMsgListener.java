package com.landicorp.mpos.readerBase;

/**
 * Stand-in for the Landi reader base's OnProgressMsgListener (com.landicorp.mpos.readerBase, not
 * served): a progress message the reader sends while a command runs.
 */
public interface OnProgressMsgListener {
    void onProgressMsg(int msgCode, String msg);
}
