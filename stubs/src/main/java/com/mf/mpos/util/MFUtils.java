package com.mf.mpos.util;

import android.util.Log;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's MFUtils (com.mf.mpos.util, not served): a copy of a byte
 * array and a hex dump to the log.
 */
public final class MFUtils {

    private MFUtils() {
    }

    public static byte[] streamCopy(byte[] data) {
        return data == null ? new byte[0] : data.clone();
    }

    public static void printHex(String tag, byte[] data) {
        Log.d(tag, Misc.hex2asc(data));
    }
}
