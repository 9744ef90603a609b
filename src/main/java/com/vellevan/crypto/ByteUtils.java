/*
 * Maps a signed byte to its unsigned value 0 to 255, so -1 becomes 255.
 */
package com.vellevan.crypto;

public class ByteUtils {
	public static int toUnsigned(byte b) {
		if (b < 0) {
			return b + 256;
		}
		return b;
	}
}
