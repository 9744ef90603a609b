package sdk.pos.callback;

/**
 * Stand-in for the MF (Mofang) MPOS SDK's CardInfoCallback (renamed package, not served): the result of one call.
 */
public interface CardInfoCallback {
    void onSuccess(sdk.pos.model.CardInfo info);

    void onError(int code, String message);
}
