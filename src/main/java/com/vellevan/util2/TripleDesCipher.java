/*
 * Encrypts the packNibbles form of the input with DESede in ECB mode without padding. It uses a
 * 24-byte key whose last 8 bytes repeat its first 8.
 */
package com.vellevan.util2;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.vellevan.nfctool.HexCryptoUtils;

public class TripleDesCipher {
	// 加密
		public static byte[] tripleDesEncrypt(String input, String keyText) throws Exception {
			// keyBytes needs at least 16 bytes for the arraycopy below.
			byte[] keyBytes = HexCryptoUtils.packNibbles( keyText.getBytes());
			byte[] inputBytes = HexCryptoUtils.packNibbles( input.getBytes());

			// 16字节密钥扩展为24字节：K1 K2 K1
			byte[] extendedKEK = new byte[24];
			System.arraycopy(keyBytes, 0, extendedKEK, 0, 16);
			System.arraycopy(keyBytes, 0, extendedKEK, 16, 8);

			SecretKeySpec secureKey = new SecretKeySpec(extendedKEK, "DESede");
			// Without padding, the input must be a whole number of 8-byte blocks, or doFinal
			// throws IllegalBlockSizeException.
			Cipher cipher = Cipher.getInstance("DESede/ECB/NOPADDING"); 
			cipher.init(Cipher.ENCRYPT_MODE, secureKey);

			byte[] out = new byte[cipher.getOutputSize(inputBytes.length)];
			int realSize = cipher.update(inputBytes, 0, inputBytes.length, out, 0);
			cipher.doFinal(out, realSize);
			return out;
		}
		
}
