/*
 * Derives a session value from a hex sequence and a key in two rounds. The first MAC is encrypted,
 * and its first 8 result bytes plus 8 bytes decoded from that MAC's second half are MACed again.
 * That second MAC is then encrypted. A 16-character key picks desEncrypt and any other length
 * tripleDesEncrypt; on any exception the result is an empty string.
 */
package com.vellevan.crypto;

import com.vellevan.nfctool.DesCipher;
import com.vellevan.nfctool.HexCryptoUtils;

/**
 * 根据序列和密钥生成会话数据：密钥长度为16时使用DES，否则使用3DES
 */
public class SessionCipher {
	public static String encrypt(String sequence, String keyFile) {
		try {
			// 序列进行转换
			String mac1 = HexCryptoUtils.bytesToHex(HexCryptoUtils.computeMac(HexCryptoUtils.hexToBytes(sequence), 0).getBytes());
			byte[] extendedSequenceBytes = null;
			if (keyFile.length() == 16) {
				// DES
				{
					extendedSequenceBytes = DesCipher.desEncrypt(mac1.substring(0, 16), keyFile);// extend
				}
			} else {
				// 3DES
				extendedSequenceBytes = DesCipher.tripleDesEncrypt(mac1.substring(0, 16), keyFile);// extend
			}
			final int size = 16;
			byte[] extendedSequence = new byte[size];

			// 前8字节为加密结果，后8字节为mac1的后半部分
			System.arraycopy(extendedSequenceBytes, 0, extendedSequence, 0 , 8);
			System.arraycopy(HexCryptoUtils.hexToBytes(mac1.substring(16, 32)), 0, extendedSequence, 8, 8);
			String mac2 = HexCryptoUtils.computeMac(extendedSequence, 0);
			byte[] encryptedData = null;
			if (keyFile.length() == 16) {
				// DES
				{
					encryptedData = DesCipher.desEncrypt(mac2, keyFile);// extend
				}
			} else {
				// 3DES
				encryptedData = DesCipher.tripleDesEncrypt(mac2, keyFile);// extend
			}
			return HexCryptoUtils.bytesToHex(HexCryptoUtils.bytesToHex(encryptedData).getBytes());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

}
