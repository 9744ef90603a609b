package com.cardreader.sdk.core.emv;

/**
 * Stand-in for the DingZhi reader SDK's card search callback (com.cardreader.sdk.core.emv, not
 * served): the card read, or an error code.
 */
public interface SearchCallback {
    void onCardRead(TransactionResponse response);

    void onError(int code, String message);

    default void onSuccess(TransactionResponse response) {
        onCardRead(response);
    }
}
