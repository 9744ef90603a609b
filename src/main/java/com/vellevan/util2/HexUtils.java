/*
 * Converts between hex text and bytes. hexDigitValue feeds hexToBytes, which packs two characters
 * into each byte. bytesToHex and bytesToHexChars go the other way through digitToHexChar and
 * nibbleToHexChar and produce uppercase digits. intToBytes writes the low bytes of an int, most
 * significant first.
 */
package com.vellevan.util2;

/**
 * 16进制字符与字节数据之间的转换工具
 */

public class HexUtils {
	/*
	 * 将16进制字符转换成对应的数值
	 * 自身的静态方法，不使用内部的实例变量
	 */
	static public int hexDigitValue(char digit) {
		// '0' and every non-hex character fall to default and yield 0; for example, 'b' becomes
		// 'B' and 66 - 55 = 11.
		if (Character.isLowerCase(digit))	//如果是小写就转为大写
			digit = Character.toUpperCase(digit);
		switch (digit) {
		//数字
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			return digit - 48;
		//大写字符
		case 'A':
		case 'B':
		case 'C':
		case 'D':
		case 'E':
		case 'F':
			return digit - 55;
		default:
			return 0;
		}

	}
	
	// convert int to byte in order, fix byte number by adding head 0
	public static byte[] intToBytes(int value, int byteCount) {

		// Keeps the lowest byteCount bytes, most significant first; for example, 0x01020304 with
		// byteCount 3 gives 02 03 04. byteCount is meant to be 1 to 4, and above 4 the result is
		// null.
		if (byteCount > 4)
			return null;

		byte[] bytes = new byte[byteCount];
		int i = 0;
		if (byteCount == 4)
		{
			int last32as8old = value&(~0x00ffffff);
			bytes[i++] = (byte) ((last32as8old) >> 24);
		}
		if (byteCount > 2)
		{
			bytes[i] = (byte) ((value & 0x00ff0000) >> 16);
			i++;
		}
		if (byteCount > 1)
		{
			int last16as8 = value & 0x0000ff00;
			bytes[i] = (byte) (last16as8 >> 8);
			i++;
		}

		bytes[i] = (byte) (value & 0x000000ff);
		return bytes;
	}

	/**
	 * 将字节数组转换成每个字节中每4位分别对应于16进制中一位的数据，即输入2字节则返回4字节
	 * 
	 */
	public static byte[] bytesToHexChars(byte[] rawBytes) {
	    // Each byte yields two ASCII hex characters stored as bytes, high nibble first; for
	    // example, 0x3A gives '3' then 'A'.
	    byte[] rv = new byte[rawBytes.length * 2];
	    for (int i = 0; i < rawBytes.length; i++) {
	      byte byt = rawBytes[i];
	      rv[i * 2] = nibbleToHexChar((byte) ((byt >> 4) & 0x0f));
	      rv[i * 2 + 1] = nibbleToHexChar((byte) (byt & 0x0f));
	    }
	    return rv;
	}

	/**
	 * 将字节数组转换成字符串
	 */
	public static String bytesToString(byte[] array) {
		return new String(array);
	}
	
	//将字符转换成hex数据并且组成16进制
	public static byte[] hexToBytes(String ascii) {
		// Expects an even length, with each character pair becoming one byte; for example, "1A"
		// gives 1<<4 | 10 = 0x1A. An odd length makes charAt(i + 1) throw.
		int len = ascii.length() / 2;
		byte[] raw = new byte[len];
		int j = 0;
		for (int i = 0; i < ascii.length(); i = i + 2) {
			char c1 = ascii.charAt(i);
			char c0 = ascii.charAt(i + 1);
			raw[j] = (byte) ((hexDigitValue(c1) << 4) | hexDigitValue(c0));
			j++;
		}
		return raw;
	}

		/**
		 * 将字节转换成16进制的字符。 每个字节的低4位和高4位都被转换, 组成一个包含2个16进制字符的字符串
		 * ，表示16进制的数字.
		 */
		public static String bytesToHex(byte bytes[], boolean bln_space) {

			StringBuffer sb = new StringBuffer(32);
			for (int i = 0; i < bytes.length; i++) {
				int j = bytes[i]; // 为了保证高位的数字不丢弃，给1个字节扩充到两个字节
				// Adding 256 moves a negative byte into 0 to 255, so -1 prints as FF.
				if (j < 0) {
					j = j + 256;
				}
				sb.append(digitToHexChar(j / 16));
				sb.append(digitToHexChar(j % 16));
				if (bln_space) {
					sb.append(" ");
				}
			}
			return sb.toString();
		}
		
		/**
		 * 将0-15的数值转换成对应的16进制字符，其他数值返回0
		 */
		public static byte nibbleToHexChar(byte nibble) {
			switch (nibble) {
			case '\0':
				return (byte) '0';
			case '\001':
				return (byte) '1';
			case '\002':
				return (byte) '2';
			case '\003':
				return (byte) '3';
			case '\004':
				return (byte) '4';
			case '\005':
				return (byte) '5';
			case '\006':
				return (byte) '6';
			case '\007':
				return (byte) '7';
			case '\010':
				return (byte) '8';
			case '\011':
				return (byte) '9';
			case '\012':
				return (byte) 'A';
			case '\013':
				return (byte) 'B';
			case '\014':
				return (byte) 'C';
			case '\015':
				return (byte) 'D';
			case '\016':
				return (byte) 'E';
			case '\017':
				return (byte) 'F';
			}
			// Values outside 0 to 15 return byte 0, not the character '0'.
			return 0;
		}

		/**
		 * 将数字转换成16进制的字符
		 */
		public static char digitToHexChar(int ch) {
			switch (ch) {
			case 10:
				return 'A';
			case 11:
				return 'B';
			case 12:
				return 'C';
			case 13:
				return 'D';
			case 14:
				return 'E';
			case 15:
				return 'F';
			default:
				// 0 to 9 map to '0' to '9' by adding 48, the code of '0'.
				return (char) (ch + 48);
			}
		}

}
