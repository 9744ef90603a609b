package com.pax.commonlib.convert;

/**
 * Stand-in for PAX commonlib's byte conversions (com.pax.commonlib, not served): bytes to and from
 * hex text ("BCD" in PAX's naming), and big-endian short/int fields in byte arrays.
 */
public final class Convert {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Convert() {
    }

    public static String bcd2Str(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /** Hex text to bytes; an odd length is read as if a leading 0 were there. */
    public static byte[] str2Bcd(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.length() % 2 == 0 ? hex : "0" + hex;
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) ((Character.digit(s.charAt(2 * i), 16) << 4) | Character.digit(s.charAt(2 * i + 1), 16));
        }
        return out;
    }

    public static short byteArray2Short(byte[] data, int offset) {
        return (short) (((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF));
    }

    public static int byteArray2Int(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }

    public static void int2ByteArray(int value, byte[] data, int offset) {
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }
}
