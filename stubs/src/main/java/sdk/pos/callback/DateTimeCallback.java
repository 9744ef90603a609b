package sdk.pos.callback;

/**
 * Stand-in for the MF (Mofang) MPOS SDK's DateTimeCallback (renamed package, not served): the result of one call.
 */
public interface DateTimeCallback {
    void onSuccess(String datetime);

    void onError(int code, String message);
}
