package sdk.pos.callback;

/**
 * Stand-in for the MF (Mofang) MPOS SDK's CancelCallback (renamed package, not served): the result of one call.
 */
public interface CancelCallback {
    void onSuccess();

    void onError(int code, String message);
}
