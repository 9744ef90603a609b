package com.cardreader.sdk.core.emv;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the DingZhi reader SDK's TLV read callback (com.cardreader.sdk.core.emv, not
 * served): keeps the reader's answer in the searcher and releases the waiting caller.
 */
public class TlvReadCallback {
    private final CardSearcher searcher;
    private final CountDownLatch latch;

    public TlvReadCallback(CardSearcher searcher, CountDownLatch latch) {
        this.searcher = searcher;
        this.latch = latch;
    }

    public void onResult(CardSearcher.EmvResult result) {
        searcher.result = result;
        latch.countDown();
    }
}
