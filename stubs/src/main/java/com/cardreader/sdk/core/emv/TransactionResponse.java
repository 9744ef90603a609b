package com.cardreader.sdk.core.emv;

/**
 * Stand-in for the DingZhi reader SDK's card read result (com.cardreader.sdk.core.emv, not
 * served): the card kind (1 magnetic, 2 chip, 4 contactless), then (as the app builds it) the
 * encrypted track, the PAN, the expiry, the card sequence number and field 55. The app reads them
 * by the SDK's names, which are shifted against that order: aid is the encrypted track, track the
 * PAN, pan the expiry, appLabel the card sequence number and ksn field 55.
 */
public class TransactionResponse {
    public final int type;
    public final String aid;
    public final String track;
    public final String pan;
    public final String appLabel;
    public final String ksn;

    public TransactionResponse(int type, String encryptedTrack, String pan, String expiry, String cardSeq, String field55) {
        this.type = type;
        this.aid = encryptedTrack;
        this.track = pan;
        this.pan = expiry;
        this.appLabel = cardSeq;
        this.ksn = field55;
    }
}
