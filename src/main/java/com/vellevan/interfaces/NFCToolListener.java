/*
 * Callback contract through which a card-reading tool reports NFC state, progress, card reads and
 * trade results; onInputPin is the only callback that returns a value.
 */
package com.vellevan.interfaces;

import com.vellevan.model.Result;

/**
 * <p>说明：刷卡工具通知接口类</p>
 */
public interface NFCToolListener {

    void onNfcEnabled();

    void onNfcDisabled();

    void onCardDetected();

    void onCancel();

    void onMessage(String msg);

    void onTrading();

    void onReadingCard();

    void onWaitingCard();

    void onTradeResult(Result result, Result.TradeType type);

    void onReadCardSuccess(String pan);

    void onReSwipeCard();

    String onInputPin(String pan);
}
