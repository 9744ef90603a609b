package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's GetEncPinblockListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface GetEncPinblockListener extends IOnError {
    void GetEncPinblockSucc(byte[] pinBlock);
}
