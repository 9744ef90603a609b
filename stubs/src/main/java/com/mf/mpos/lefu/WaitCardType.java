package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's WaitCardType (com.mf.mpos.lefu, not served): the kinds of card a wait accepts.
 */
public enum WaitCardType {
    MAGNETIC_CARD, IC_CARD, MAGNETIC_IC_CARD
}
