package pos.sdk.listener;

/**
 * Stand-in for the MF (Mofang) POS SDK's OpenDeviceListener (renamed package, not served): the result of one
 * call.
 */
public interface OpenDeviceListener {
    void onSuccess();

    void onError(int code, String message);
}
