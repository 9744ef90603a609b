package com.mf.yeepay.mpos.support;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's MposCardListener (not served): the steps
 * and end of a card read and its PIN entry.
 */
public interface MposCardListener {
    void notifyReadCard();

    void readCardSuccess(MposCardInfo cardInfo);

    void failReadCard();

    void cancelReadCard();

    void notifyPinInput();

    void inputPinSuccess(MposCardInfo cardInfo);

    void cancelPinInput();

    void emvSecondIssuanceSuccess(MposCardInfo cardInfo);
}
