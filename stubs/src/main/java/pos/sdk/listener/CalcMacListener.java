package pos.sdk.listener;

/**
 * Stand-in for the MF (Mofang) POS SDK's CalcMacListener (renamed package, not served): the result of one
 * call.
 */
public interface CalcMacListener {
    void onSuccess(byte[] mac);

    void onError(int code, String message);
}
