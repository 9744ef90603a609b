package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's WaitingCardListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface WaitingCardListener extends IOnError {
    void onWaitingCardSucc(CardType cardType);
}
