package com.mf.mpos.pub.result;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's InputPinResult (com.mf.mpos.pub.result, not served): a PIN entry: the key that ended it, the number of digits and the PIN block.
 */
public class InputPinResult extends CommResult {
    public com.mf.mpos.pub.CommEnum.POSKEYTYPE keyType = com.mf.mpos.pub.CommEnum.POSKEYTYPE.CANCEL;
    public int pwdLen;
    public byte[] pinBlock = new byte[0];
}
