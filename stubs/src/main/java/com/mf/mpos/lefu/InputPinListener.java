package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's InputPinListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface InputPinListener extends IOnError {
    void onInputPinSucc(byte[] pinBlock);
}
