package com.cardreader.sdk.core.emv;

import app.bluetooth.comm.ResultCallback;

/**
 * Stand-in for the DingZhi reader SDK's TLV step (com.cardreader.sdk.core.emv, not served): turns
 * the reader's reply to a TLV request into an EMV result for the read callback.
 */
public class TlvStepCallback implements ResultCallback {
    private final CardSearcher searcher;
    private final TlvReadCallback readCallback;

    public TlvStepCallback(CardSearcher searcher, TlvReadCallback readCallback) {
        this.searcher = searcher;
        this.readCallback = readCallback;
    }

    @Override
    public void onResult(byte status, byte[] data) {
        searcher.status = status;
        readCallback.onResult(searcher.new EmvResult(status, data));
    }
}
