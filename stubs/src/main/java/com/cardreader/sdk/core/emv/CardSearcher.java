package com.cardreader.sdk.core.emv;

/**
 * Stand-in for the DingZhi reader SDK's card search state (com.cardreader.sdk.core.emv, not
 * served): the status of the last search or EMV step, and the result of the last TLV read.
 */
public class CardSearcher {
    private static final CardSearcher instance = new CardSearcher();

    public byte status;
    public EmvResult result;

    public static CardSearcher getInstance() {
        return instance;
    }

    /** A reader's answer to an EMV step: its code and data. */
    public class EmvResult {
        public final byte code;
        public final byte[] data;

        public EmvResult(byte code, byte[] data) {
            this.code = code;
            this.data = data;
        }
    }
}
