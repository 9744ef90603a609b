/*
 * Callback pair: a read CardInfo on success, otherwise a code plus a message.
 */
package pos.callback;

public interface CardReadListener {
    void onCardRead(CardInfo card);

    void onError(int code, String message);
}
