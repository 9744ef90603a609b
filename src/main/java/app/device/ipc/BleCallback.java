package app.device.ipc;

import com.mobile.pos.lib.BLE.POSBle;

/**
 * Receives the LingGang BLE library's events (found, connected, initialised, data, errors) as one
 * POSBle each. The library's receivers deliver them as onBleEvent or onResult.
 */
public interface BleCallback {

    void onComplete(POSBle posBle);

    default void onBleEvent(POSBle posBle) {
        onComplete(posBle);
    }

    default void onResult(POSBle posBle) {
        onComplete(posBle);
    }
}
