package com.mf.mpos.util;

import android.util.Log;

import com.mf.mpos.pub.EmvTlvData;

import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's Misc helpers (com.mf.mpos.util, not served): hex text
 * ("asc") to bytes ("hex") and back, array copies, BER-TLV unpacking, hex traces and sleeping.
 */
public final class Misc {

    private Misc() {
    }

    /** Bytes of hex text. */
    public static byte[] asc2hex(String asc) {
        return asc2hex(asc, asc == null ? 0 : asc.length(), 0);
    }

    /**
     * Bytes of the first length characters of hex text; an odd count is padded with 0 on the right
     * (mode 0) or on the left (mode 1).
     */
    public static byte[] asc2hex(String asc, int length, int mode) {
        return asc2hex(asc, 0, length, mode);
    }

    public static byte[] asc2hex(String asc, int offset, int length, int mode) {
        if (asc == null) {
            return new byte[0];
        }
        String s = asc.substring(Math.min(offset, asc.length()), Math.min(offset + length, asc.length()));
        if (s.length() % 2 != 0) {
            s = mode == 1 ? "0" + s : s + "0";
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) ((Character.digit(s.charAt(2 * i), 16) << 4) | Character.digit(s.charAt(2 * i + 1), 16));
        }
        return out;
    }

    /** Upper-case hex text of the bytes. */
    public static String hex2asc(byte[] hex) {
        return hex == null ? "" : hex2asc(hex, hex.length * 2, 0);
    }

    /** Hex text of the first length nibbles. */
    public static String hex2asc(byte[] hex, int length, int offset) {
        return hex2asc(hex, length, offset, false);
    }

    /** Hex text of length nibbles from nibble offset; with trimPad the trailing F padding is dropped. */
    public static String hex2asc(byte[] hex, int length, int offset, boolean trimPad) {
        if (hex == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : hex) {
            sb.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
        }
        String s = sb.substring(Math.min(offset, sb.length()), Math.min(offset + length, sb.length()));
        if (trimPad) {
            while (s.endsWith("F")) {
                s = s.substring(0, s.length() - 1);
            }
        }
        return s;
    }

    /** The bytes read as text up to the first zero byte. */
    public static String BytesToStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int n = 0;
        while (n < bytes.length && bytes[n] != 0) {
            n++;
        }
        return new String(bytes, 0, n);
    }

    public static void memcpy(byte[] dst, byte[] src, int length) {
        System.arraycopy(src, 0, dst, 0, length);
    }

    public static void memcpy(byte[] dst, int dstOffset, byte[] src, int srcOffset, int length) {
        System.arraycopy(src, srcOffset, dst, dstOffset, length);
    }

    public static byte[] getByteArray(byte[] src, int offset, int length) {
        return Arrays.copyOfRange(src, offset, offset + length);
    }

    /** The field after a two-byte big-endian length at offset. */
    public static byte[] LLxx2Byte(byte[] buffer, int offset) {
        int length = ((buffer[offset] & 0xFF) << 8) | (buffer[offset + 1] & 0xFF);
        return Arrays.copyOfRange(buffer, offset + 2, offset + 2 + length);
    }

    /** Splits BER-TLV data into its items. */
    public static void unPackTlv(Vector<EmvTlvData> out, byte[] data, int length) {
        out.addAll(EmvTlvData.parse(data, length));
    }

    public static void traceHex(String tag, String msg, byte[] data) {
        traceHex(tag, msg, data, data == null ? 0 : data.length);
    }

    public static void traceHex(String tag, String msg, byte[] data, int length) {
        Log.d(tag, msg + hex2asc(data, length * 2, 0));
    }

    public static void Sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
