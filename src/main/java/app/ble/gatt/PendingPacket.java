/*
 * Pairs a client with the full command being sent, so write callbacks can take the next 20-byte
 * slice.
 */
package app.ble.gatt;

import app.ble.callback.BleStateListener;

public class PendingPacket implements BleStateListener {

    public final BleGattClient connection;
    public final byte[] data;

    public PendingPacket(BleGattClient connection, byte[] data) {
        this.connection = connection;
        this.data = data;
    }

}
