package com.cardreader.sdk.core.crypto;

/**
 * Stand-in for the DingZhi reader SDK's crypto state (com.cardreader.sdk.core.crypto, not served):
 * the status of the last key command, and the phone-side form of card data. The reader itself
 * holds the keys the app loads; the phone side here sends card data as read.
 */
public class CryptoUtil {
    private static final CryptoUtil instance = new CryptoUtil();

    public byte status;

    public static CryptoUtil getInstance() {
        return instance;
    }

    public String encrypt(String data) {
        return data;
    }
}
