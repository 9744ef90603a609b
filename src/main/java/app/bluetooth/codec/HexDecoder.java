/*
 * Converts a hex string to bytes, two characters per byte, with hexNibble mapping each character
 * to its value from 0 to 15, or to -1 when it is not a hex digit.
 */
package app.bluetooth.codec;

public class HexDecoder {
    public static byte[] decodeHex(String hexString) {
        if (hexString == null) {
            return null;
        }
        if (hexString.length() % 2 != 0) {
            // An odd-length string gets a leading "0", so "ABC" decodes as 0A BC.
            hexString = 0 + hexString;
        }
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length() / 2; i++) {
            char hight = hexString.charAt(i * 2);
            char low = hexString.charAt(i * 2 + 1);
            byte hightByte = hexNibble(hight);
            byte lowByte = hexNibble(low);
            // Any character outside 0-9, a-f and A-F makes the whole result null, not a partial
            // array.
            if (hightByte < 0 || lowByte < 0) {
                return null;
            }
            bytes[i] = (byte) ((hightByte << 4) + lowByte);
        }
        return bytes;
    }

    public static byte hexNibble(char hexNibble) {
        if (hexNibble >= '0' && hexNibble <= '9') {
            return (byte) (hexNibble - 0x30);
        } else if (hexNibble >= 'a' && hexNibble <= 'f') {
            return (byte) (hexNibble - 'a' + 10);
        } else if (hexNibble >= 'A' && hexNibble <= 'F') {
            return (byte) (hexNibble - 'A' + 10);
        } else {
            return -1; // error
        }
    }
}
