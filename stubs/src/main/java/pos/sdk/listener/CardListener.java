package pos.sdk.listener;

/**
 * Stand-in for the MF (Mofang) POS SDK's CardListener (renamed package, not served): the result of one
 * call.
 */
public interface CardListener {
    void onSuccess(pos.sdk.model.CardInfo card);

    void onError(int code, String message);
}
