package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's InputPinParameter (com.mf.mpos.lefu, not served): a PIN entry's card number.
 */
public class InputPinParameter {
    public String cardNO;
}
