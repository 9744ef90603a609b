package com.cardreader.sdk.core.card;

/**
 * Stand-in for the DingZhi reader SDK's card data package (com.cardreader.sdk.core.card, not
 * served): track 2, PAN and expiry (YYMM) of a card.
 */
public class ApduResponse {
    public String track2;
    public String pan;
    public String expiry;
}
