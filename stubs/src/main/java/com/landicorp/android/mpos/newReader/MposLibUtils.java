package com.landicorp.android.mpos.newReader;

import com.landicorp.mpos.commonClass.MPosInputPinDataIn;

/**
 * Stand-in for the Landi reader SDK's MposLibUtils (com.landicorp.android.mpos.newReader, not served): builds a PIN entry request.
 */
public final class MposLibUtils {

    private MposLibUtils() {
    }

    public static MPosInputPinDataIn createMPosInputPinDataIn(byte mode, byte keyIndex, byte timeout, byte[] amount, String pan) {
        MPosInputPinDataIn in = new MPosInputPinDataIn();
        in.mode = mode;
        in.keyIndex = keyIndex;
        in.timeout = timeout;
        in.amount = amount;
        in.pan = pan;
        return in;
    }
}
