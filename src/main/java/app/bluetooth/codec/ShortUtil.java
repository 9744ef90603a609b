/*
 * Joins data[0] (high) and data[1] (low) into a 16-bit short.
 */
package app.bluetooth.codec;

public class ShortUtil {
    public static short toShort(byte[] data) {
       return (short) ((data[0] << 8 & 0xff00) | (data[1] & 0xff));
    }
}
