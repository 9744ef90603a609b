/*
 * Keeps one shared GATT client and scanner, created once by init, and forwards blocking command
 * exchanges to the client; init must run before sendAndReceive, since connection starts null.
 */
package app.ble;

import android.content.Context;

import app.ble.gatt.BleGattClient;
import app.ble.gatt.BleScanner;

public class BleSender {
    public BleGattClient connection = null;
    public BleScanner stateTracker = null;

    public static volatile BleSender instance;

    /**
     * Double-checked locking; the volatile field makes the unlocked first check safe.
     */
    public static BleSender getInstance() {
        if (instance == null) {
            synchronized (BleSender.class) {
                if (instance == null) {
                    instance = new BleSender();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (connection == null) {
            connection = new BleGattClient(context);
        }

        if (stateTracker == null) {
            stateTracker = new BleScanner(context);
        }
    }

    /**
     * The timeout is in seconds and is raised to at least 30 by sendOrder.
     */
    public byte[] sendAndReceive(byte[] date, int timeout) {
        return connection.sendOrder(date, timeout);
    }
}
