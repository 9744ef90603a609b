package app.ble.callback;

/**
 * Where the BLE scanner delivers the readers it finds: the reader manager it fills.
 */
public interface BleManagerCallback {
}
