package pos.sdk.listener;

/**
 * Stand-in for the MF (Mofang) POS SDK's DeviceSearchListener (renamed package, not served): the result of one
 * call.
 */
public interface DeviceSearchListener {
    void onDeviceFound(pos.sdk.model.BtDevice device);

    void onSearchComplete();
}
