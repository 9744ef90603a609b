package com.landicorp.mpos.readerBase;

/**
 * Stand-in for the Landi reader base's listener holder (com.landicorp.mpos.readerBase, not
 * served): the kinds of card a reader reads.
 */
public class BasicReaderListeners {

    public enum CardType {
        MAGNETIC_CARD, IC_CARD, RF_CARD
    }
}
