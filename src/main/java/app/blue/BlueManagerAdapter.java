/*
 * Holds a BlueManager for the BLE scanner, which fills its device list.
 */
package app.blue;

import app.ble.callback.BleManagerCallback;

public class BlueManagerAdapter implements BleManagerCallback {
    public final BlueManager manager;

    public BlueManagerAdapter(BlueManager manager) {
        this.manager = manager;
    }
}
