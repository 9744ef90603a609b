package sdk.pos.callback;

/**
 * Stand-in for the MF (Mofang) MPOS SDK's DisconnectCallback (renamed package, not served): the result of one call.
 */
public interface DisconnectCallback {
    void onSuccess();

    void onError(int code, String message);
}
