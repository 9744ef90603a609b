package pos.sdk.listener;

/**
 * Stand-in for the MF (Mofang) POS SDK's DeviceInfoListener (renamed package, not served): the result of one
 * call.
 */
public interface DeviceInfoListener {
    void onSuccess(pos.sdk.model.DeviceInfo info);

    void onError(int code, String message);
}
