package com.mf.mpos.util;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's MFUtils (com.mf.mpos.util, not served): a copy of a byte
 * array and the hex text of its start.
 */
public final class MFUtils {

    private MFUtils() {
    }

    public static byte[] streamCopy(byte[] data) {
        return data == null ? new byte[0] : data.clone();
    }

    /** Hex text of the first length bytes. */
    public static String printHex(byte[] data, int length) {
        return Misc.hex2asc(data, length * 2, 0);
    }
}
