package com.landicorp.mpos.commonClass;

/**
 * Stand-in for the Landi reader SDK's MPosInputPinDataIn (com.landicorp.mpos.commonClass, not served): a PIN entry: mode, key index, wait, amount and card number.
 */
public class MPosInputPinDataIn {
    public byte mode;
    public byte keyIndex;
    public byte timeout;
    public byte[] amount;
    public String pan;
}
