package pos.sdk.listener;

/**
 * Stand-in for the MF (Mofang) POS SDK's DateTimeListener (renamed package, not served): the result of one
 * call.
 */
public interface DateTimeListener {
    void onSuccess(String datetime);

    void onError(int code, String message);
}
