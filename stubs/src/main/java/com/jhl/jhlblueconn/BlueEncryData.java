package com.jhl.jhlblueconn;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the JHL reader SDK's track-data decryption (com.jhl.jhlblueconn, not served): a
 * reader that sends its card data encrypted needs the data key loaded first ({@code a} says
 * whether one is); {@code EnDesData} decrypts with it (DES, or triple DES for a 16-byte key).
 */
public class BlueEncryData {

    /** Whether a data key is loaded. */
    public static boolean a;

    private static byte[] dataKey;

    /** Loads the data key the reader encrypts with. */
    public static void setKey(byte[] key) {
        dataKey = key == null ? null : key.clone();
        a = dataKey != null && (dataKey.length == 8 || dataKey.length == 16);
    }

    /**
     * Decrypts {@code inLen} bytes of {@code in} (whole 8-byte blocks) into {@code out}, at most
     * {@code outMax} bytes; returns the number written, 0 without a key.
     */
    public static int EnDesData(byte[] in, int inLen, byte[] out, int outMax, int mode) {
        if (!a) {
            return 0;
        }
        int len = Math.min(inLen - inLen % 8, outMax - outMax % 8);
        try {
            Cipher cipher;
            if (dataKey.length == 8) {
                cipher = Cipher.getInstance("DES/ECB/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(dataKey, "DES"));
            } else {
                byte[] k = new byte[24];
                System.arraycopy(dataKey, 0, k, 0, 16);
                System.arraycopy(dataKey, 0, k, 16, 8);
                cipher = Cipher.getInstance("DESede/ECB/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DESede"));
            }
            byte[] plain = cipher.doFinal(in, 0, len);
            System.arraycopy(plain, 0, out, 0, plain.length);
            return plain.length;
        } catch (Exception e) {
            return 0;
        }
    }
}
