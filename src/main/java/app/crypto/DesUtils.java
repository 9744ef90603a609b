/*
 * Derives a code string from login data and checks DES key material in three variants. Each verify
 * method turns the hex input into bytes with AppUtils and passes the leading cipher block and the
 * hex key to AppUtils.desDecrypt. When it checks, it encrypts a block of zero bytes with the
 * result and compares the first four output bytes to the four input bytes at offset 16. A mismatch
 * returns null; otherwise the recovered key is returned as hex.
 */
package app.crypto;

import app.util3.AppUtils;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {
    /**
     * Concatenates the first two arguments with the last nine characters of the
     * upper-cased, zero-padded date, in which every letter from G to Z becomes F.
     */
    public static String buildCode(String loginName, String memberNum, String date) {
        // Example: date "xy12" becomes "XY12", is padded to "00000XY12", and X and Y map to F, so
        // the method returns loginName + memberNum + "00000FF12"; input longer than nine
        // characters keeps only its last nine.
        String[] c = { "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
        String n = date;
        n = n.toUpperCase();
        if(9 - n.length()>0) {
            String zero = "000000000";
            n = zero.substring(0, 9 - n.length())+ n;
        }
        for(int i = 0; i< 20; i++) {
            if(n.contains(c[i])) {
                n = n.replace(c[i], "F");
            }
        }
        return (loginName + memberNum + n.substring(n.length()-9));
    }

    public static String verifyAndDecrypt(String key, String str) {
        byte[] cipherData = AppUtils.hexToBytes(str);
        byte[] cipherKey = new byte[16];
        System.arraycopy(cipherData, 0, cipherKey, 0, 16);
        byte[] desKeyK = AppUtils.hexToBytes(key);
        byte[] desKey = AppUtils.desDecrypt(cipherKey, desKeyK);

        // Input of exactly 16 bytes skips the check and returns the key unverified; longer input
        // must reach 20 bytes, or the copy below throws.
        if (cipherData.length > 16) {
            byte[] signature = new byte[4];
            System.arraycopy(cipherData, 16, signature, 0, 4);
            byte[] message = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
            byte[] result = AppUtils.desEncrypt(message, desKey);
            byte[] signChk = new byte[4];
            System.arraycopy(result, 0, signChk, 0, 4);
            if (!Arrays.equals(signature, signChk)) {
                return null;
            }
        }

        return AppUtils.bytesToHex(desKey);
    }

    /**
     * Unlike verifyAndDecrypt, this always checks, so input shorter than 20 bytes throws; the
     * check block here is 16 zero bytes rather than 8.
     */
    public static String verifyAndDecryptStrict(String key, String str) {
        byte[] cipherData = AppUtils.hexToBytes(str);
        byte[] cipherKey = new byte[16];
        System.arraycopy(cipherData, 0, cipherKey, 0, 16);
        byte[] desKeyK = AppUtils.hexToBytes(key);
        byte[] desKey = AppUtils.desDecrypt(cipherKey, desKeyK);

        byte[] signature = new byte[4];
        System.arraycopy(cipherData, 16, signature, 0, 4);
        byte[] message = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        byte[] result = AppUtils.desEncrypt(message, desKey);
        byte[] signChk = new byte[4];
        System.arraycopy(result, 0, signChk, 0, 4);
        if (!Arrays.equals(signature, signChk)) {
            return null;
        }

        return AppUtils.bytesToHex(desKey);
    }

    public static String decryptLegacy(String key, String str) {
        byte[] cipherData = AppUtils.hexToBytes(str);
        byte[] cipherKey = new byte[8];
        // Only the first eight bytes are decrypted, yet the signature is still read from offset
        // 16.
        System.arraycopy(cipherData, 0, cipherKey, 0, 8);
        byte[] desKeyK = AppUtils.hexToBytes(key);
        byte[] desKey = AppUtils.desDecrypt(cipherKey, desKeyK);

        if (cipherData.length > 16) {
            byte[] signature = new byte[4];
            System.arraycopy(cipherData, 16, signature, 0, 4);
            SecureRandom sr = new SecureRandom();
            byte[] result = null;

            try {
                // The check here uses the JCE DES cipher directly in ECB mode without padding, so
                // the eight-byte zero block encrypts to exactly one block.
                DESKeySpec dks = new DESKeySpec(desKey);
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey secretKey = keyFactory.generateSecret(dks);
                Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, sr);
                result = cipher.doFinal(new byte[]{0, 0, 0, 0, 0, 0, 0, 0});
            } catch (Exception e) {
            }

            byte[] signChk = new byte[4];
            System.arraycopy(result, 0, signChk, 0, 4);
            if (!Arrays.equals(signature, signChk)) {
                return null;
            }
        }

        return AppUtils.bytesToHex(desKey);
    }
}
