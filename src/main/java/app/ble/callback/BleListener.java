package app.ble.callback;

/**
 * The BLE link's progress as the GATT client's handler reports it; a listener takes the ones it
 * needs.
 */
public interface BleListener {

    default void initDevicing() {
    }

    default void findDeviceInServices() {
    }

    default void initDeviceOver() {
    }

    default void connectFailure() {
    }

    default void connectTimeout() {
    }

    default void disconnectedDueNotYourCallChange() {
    }
}
