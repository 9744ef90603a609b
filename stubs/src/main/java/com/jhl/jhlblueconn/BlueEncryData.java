package com.jhl.jhlblueconn;

/**
 * Stand-in for the JHL reader SDK's track-data decryption (com.jhl.jhlblueconn, not served): a
 * reader that sends its card data encrypted needs the data key loaded first ({@code a} says
 * whether one is). Nothing here loads one (the JHL key loading is among the first commit's hidden
 * strings), so {@code a} stays false and {@code EnDesData} writes nothing.
 */
public class BlueEncryData {

    /** Whether a data key is loaded. */
    public static boolean a;

    /** Decrypts {@code inLen} bytes of {@code in} into {@code out}; returns the number written, 0 without a key. */
    public static int EnDesData(byte[] in, int inLen, byte[] out, int outMax, int mode) {
        return 0;
    }
}
