package com.landicorp.robert.comm.util;

import java.util.Locale;

/**
 * Stand-in for the Landi communication library's StringUtil (com.landicorp.robert.comm.util, not
 * served): bytes to upper-case hex text and back.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** Upper-case hex of the bytes; empty for null. */
    public static String byte2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Bytes of hex text (an odd length reads as if a leading 0 were there); empty for null. */
    public static byte[] hexStr2Bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.trim();
        if (s.length() % 2 != 0) {
            s = "0" + s;
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) ((Character.digit(s.charAt(2 * i), 16) << 4) | Character.digit(s.charAt(2 * i + 1), 16));
        }
        return out;
    }
}
