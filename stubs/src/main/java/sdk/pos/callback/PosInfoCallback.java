package sdk.pos.callback;

/**
 * Stand-in for the MF (Mofang) MPOS SDK's PosInfoCallback (renamed package, not served): the result of one call.
 */
public interface PosInfoCallback {
    void onSuccess(sdk.pos.model.PosInfo info);

    void onError(int code, String message);
}
