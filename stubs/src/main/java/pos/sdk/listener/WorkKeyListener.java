package pos.sdk.listener;

/**
 * Stand-in for the MF (Mofang) POS SDK's WorkKeyListener (renamed package, not served): the result of one
 * call.
 */
public interface WorkKeyListener {
    void onSuccess();

    void onError(int code, String message);
}
