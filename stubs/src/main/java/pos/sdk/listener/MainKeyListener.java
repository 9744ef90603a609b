package pos.sdk.listener;

/**
 * Stand-in for the MF (Mofang) POS SDK's MainKeyListener (renamed package, not served): the result of one
 * call.
 */
public interface MainKeyListener {
    void onSuccess();

    void onError(int code, String message);
}
