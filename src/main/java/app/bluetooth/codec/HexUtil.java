package app.bluetooth.codec;

public class HexUtil {

    /**
     * Convert a string of hexadecimal digits into the corresponding
     * byte array by encoding each two hexadecimal digits as a byte.
     *
     * @param digits Hexadecimal digits representation
     * @param oddval If true, assume odd number of digits default = 0
     */
    public static byte[] hexToBytes(String digits, boolean oddval) {
        if (digits == null) {
            return null;
        }
        byte temp;
        // With oddval and an odd digit count, the first digit fills the low nibble of byte 0.
        // "ABC" gives 0x0A 0xBC; without oddval it gives 0xAB 0xC0.
        int offset = (digits.length() & 1) == 1 && oddval ? 1 : 0;
        byte bytes[] = new byte[(digits.length() + 1) >> 1];
        for (int i = offset; i < digits.length() + offset; i++) {
            char c = digits.charAt(i - offset);
            if ((c >= '0') && (c <= '?')) {
                c -= '0';
            } else {
                // Clearing bit 0x20 folds 'a'..'f' onto 'A'..'F' before subtracting.
                c &= 0xFFDF;        // to uppercase
                c -= 'A' - 10;
            }
            temp = bytes[0 + (i >> 1)];
            // Even positions fill the high nibble and odd positions the low nibble. The array
            // starts zeroed, so OR builds each byte.
            temp |= c << (((i & 1) == 1) ? 0 : 4);
            bytes[(i >> 1)] = temp;
        }
        return bytes;
    }

    // Lookup table of two-digit upper-case hex strings for each byte value
    public static final String[] hexTable = new String[256];

    static {
        for (int i = 0; i < 256; i++) {
            // For example, 10 gives "0A" and 255 gives "FF".
            hexTable[i] = new StringBuilder(2).append(Character.toUpperCase(Character.forDigit((i >> 4) & 0xf, 16))).append(Character.toUpperCase(Character.forDigit(i & 0xf, 16))).toString();
        }
    }

    /**
     * Convert a byte array to the corresponding string of hexadecimal digits.
     *
     * @param array a byte array to be converted
     */
    public static String bytesToHex(byte[] array, int offset, int length) {
        String sRet = "";
        if (array == null) {
            return sRet;
        }
        try {
            // offset and length are not range-checked. Any exception is caught, and the initial
            // empty sRet is returned.
            StringBuilder sb = new StringBuilder(length * 2);
            int tmpEnd = offset + length;
            for (; offset < tmpEnd; offset++) {
                sb.append(hexTable[(0xFF & array[offset])]);
            }
            sRet = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sRet;
    }

    /**
     * Convert a byte array to the corresponding string of hexadecimal digits.
     *
     * @param array a byte array to be converted
     */
    public static String bytesToHex(byte[] array) {
        if (array == null) {
            return "";
        }
        return bytesToHex(array, 0, array.length);
    }

    public static String toHex(byte[] array) {
        return array == null ? null : bytesToHex(array);
    }
}
