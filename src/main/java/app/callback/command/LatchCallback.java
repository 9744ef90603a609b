package app.callback.command;

import java.util.concurrent.CountDownLatch;

import app.bluetooth.comm.ResultCallback;

import com.cardreader.sdk.core.crypto.CryptoUtil;
import com.cardreader.sdk.core.emv.CardSearcher;

/**
 * Stores a card reader command's status (and reply) where the waiting caller reads it, then
 * releases the caller.
 */
public class LatchCallback implements ResultCallback {
    private final CardCommander commander;
    private final CryptoUtil crypto;
    private final CardSearcher searcher;
    private final CountDownLatch latch;

    public LatchCallback(CardCommander commander, CountDownLatch latch) {
        this(commander, null, null, latch);
    }

    public LatchCallback(CryptoUtil crypto, CountDownLatch latch) {
        this(null, crypto, null, latch);
    }

    public LatchCallback(CardSearcher searcher, CountDownLatch latch) {
        this(null, null, searcher, latch);
    }

    private LatchCallback(CardCommander commander, CryptoUtil crypto, CardSearcher searcher, CountDownLatch latch) {
        this.commander = commander;
        this.crypto = crypto;
        this.searcher = searcher;
        this.latch = latch;
    }

    @Override
    public void onResult(byte status, byte[] data) {
        if (commander != null) {
            commander.status = status;
            commander.response = data;
        }
        if (crypto != null) {
            crypto.status = status;
        }
        if (searcher != null) {
            searcher.status = status;
        }
        latch.countDown();
    }
}
