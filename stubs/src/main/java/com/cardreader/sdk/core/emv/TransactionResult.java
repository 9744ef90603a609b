package com.cardreader.sdk.core.emv;

/**
 * Stand-in for the DingZhi reader SDK's chip transaction result (com.cardreader.sdk.core.emv, not
 * served): the code (0 success) and the card's data read from its TLVs. The app builds it as
 * (code, raw TLV bytes, card sequence number, PAN, track 2, expiry, effective date, field 55,
 * holder name) and reads, by the SDK's names, which are shifted against that order: data the card
 * sequence number, sequenceNum the PAN, pan track 2, track2 the expiry and expiry field 55 (only
 * these are kept).
 */
public class TransactionResult {
    public final byte code;
    public final String data;
    public final String sequenceNum;
    public final String pan;
    public final String track2;
    public final String expiry;

    public TransactionResult(byte code) {
        this(code, null, null, null, null, null, null, null, null);
    }

    public TransactionResult(byte code, byte[] raw, String cardSeq, String pan, String track2, String expiry,
                             String effectiveDate, String field55, String holderName) {
        this.code = code;
        this.data = cardSeq;
        this.sequenceNum = pan;
        this.pan = track2;
        this.track2 = expiry;
        this.expiry = field55;
    }
}
