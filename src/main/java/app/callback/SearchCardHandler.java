package app.callback;

import com.cardreader.sdk.core.emv.SearchCallback;

/**
 * Continues a card search once the reader has found a card: runs the transaction flow for the
 * card's kind (1 magnetic, 2 chip, 4 contactless) and reports to the search's callback.
 */
public class SearchCardHandler {
    public final CardReaderManager manager;
    public final SearchCallback callback;
    public final int amount;
    public final byte channel;
    public final boolean onlineTransFlow;
    public final int timer;

    public SearchCardHandler(CardReaderManager manager, SearchCallback callback, int amount, byte channel,
                             boolean onlineTransFlow, int timer) {
        this.manager = manager;
        this.callback = callback;
        this.amount = amount;
        this.channel = channel;
        this.onlineTransFlow = onlineTransFlow;
        this.timer = timer;
    }

    public void onCardDetected(byte cardType) {
        new TransactionFlow(manager, callback, amount, channel, onlineTransFlow, timer).startTrans(cardType);
    }
}
