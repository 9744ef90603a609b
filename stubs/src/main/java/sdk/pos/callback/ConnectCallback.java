package sdk.pos.callback;

/**
 * Stand-in for the MF (Mofang) MPOS SDK's ConnectCallback (renamed package, not served): the result of one call.
 */
public interface ConnectCallback {
    void onSuccess();

    void onError(int code, String message);
}
