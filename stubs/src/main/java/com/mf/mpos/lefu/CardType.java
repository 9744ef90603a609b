package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's CardType (com.mf.mpos.lefu, not served): the kind of card presented.
 */
public enum CardType {
    MAGNETIC_CARD, IC_CARD, RF_CARD
}
