package sdk.pos.callback;

/**
 * Stand-in for the MF (Mofang) MPOS SDK's PinCallback (renamed package, not served): the result of one call.
 */
public interface PinCallback {
    void onSuccess(String pinBlock);

    void onError(int code, String message);
}
