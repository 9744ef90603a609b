package com.cardreader.sdk.core.emv;

/**
 * Stand-in for the DingZhi reader SDK's chip transaction result (com.cardreader.sdk.core.emv, not
 * served): the code (0 success) and the card's data read from its TLVs.
 */
public class TransactionResult {
    public final byte code;
    public final String data;
    public final String sequenceNum;
    public final String pan;
    public final String track2;
    public final String expiry;
    public final String effectiveDate;
    public final String field55;
    public final String holderName;

    public TransactionResult(byte code) {
        this(code, null, null, null, null, null, null, null, null);
    }

    public TransactionResult(byte code, byte[] data, String sequenceNum, String pan, String track2, String expiry,
                             String effectiveDate, String field55, String holderName) {
        this.code = code;
        this.data = data == null ? null : toHex(data);
        this.sequenceNum = sequenceNum;
        this.pan = pan;
        this.track2 = track2;
        this.expiry = expiry;
        this.effectiveDate = effectiveDate;
        this.field55 = field55;
        this.holderName = holderName;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
