package app.pos.swipe;

import com.mobile.pos.lib.Socket.POSBleDevice;

/**
 * The swipe controller's listener on PosBlueManager: found devices come as onStateChanged, link
 * states as onScanStateChanged (the names its implementation has).
 */
public interface PinCallback extends PosController.Callback {

    void onStateChanged(int state, POSBleDevice bleDevice);

    void onScanStateChanged(int state, POSBleDevice bleDevice);

    @Override
    default void onConnection(int state, POSBleDevice device) {
        onScanStateChanged(state, device);
    }

    @Override
    default void onDiscovery(int state, POSBleDevice device) {
        onStateChanged(state, device);
    }
}
