package pos.sdk.listener;

/**
 * Stand-in for the MF (Mofang) POS SDK's PinListener (renamed package, not served): the result of one
 * call.
 */
public interface PinListener {
    void onSuccess(byte[] pinBlock);

    void onError(int code, String message);
}
