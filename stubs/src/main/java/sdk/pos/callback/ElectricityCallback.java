package sdk.pos.callback;

/**
 * Stand-in for the MF (Mofang) MPOS SDK's ElectricityCallback (renamed package, not served): the result of one call.
 */
public interface ElectricityCallback {
    void onSuccess(int level);

    void onError(int code, String message);
}
