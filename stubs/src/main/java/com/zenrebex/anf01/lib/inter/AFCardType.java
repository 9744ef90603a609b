package com.zenrebex.anf01.lib.inter;

/**
 * Stand-in for the AnFu reader SDK's card kinds (com.zenrebex.anf01.lib.inter, not served): the
 * kind of card a read found.
 */
public enum AFCardType {
    IC_CARD, MAGNETIC_CARD, RF_CARD
}
