package sdk.pos.callback;

/**
 * Stand-in for the MF (Mofang) MPOS SDK's WorkKeyCallback (renamed package, not served): the result of one call.
 */
public interface WorkKeyCallback {
    void onSuccess();

    void onError(int code, String message);
}
