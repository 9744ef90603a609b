package com.cardreader.sdk.core.emv;

/**
 * Stand-in for the DingZhi reader SDK's card read result (com.cardreader.sdk.core.emv, not
 * served): the card kind (1 magnetic, 2 chip, 4 contactless), the (encrypted) track, the PAN,
 * expiry, card sequence number and field 55, and the reader's key serial and application.
 */
public class TransactionResponse {
    public final int type;
    public final String track;
    public final String pan;
    public final String expiry;
    public final String cardSeq;
    public final String field55;
    public String ksn;
    public String aid;
    public String appLabel;

    public TransactionResponse(int type, String track, String pan, String expiry, String cardSeq, String field55) {
        this.type = type;
        this.track = track;
        this.pan = pan;
        this.expiry = expiry;
        this.cardSeq = cardSeq;
        this.field55 = field55;
    }
}
