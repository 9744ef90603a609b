package app.util3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.SystemClock;

/**
 * Pairs the phone with a card reader by its MAC address and PIN before the reader's SDK opens it.
 * createBond and pair block the calling (background) thread until the bond is made or
 * BOND_TIMEOUT_MS have passed, and tell whether the reader is bonded.
 */
public class BluetoothPairHelper {

    public static final long BOND_TIMEOUT_MS = 15000;
    public static BluetoothPairHelper instance;

    public static synchronized BluetoothPairHelper getInstance() {
        if (instance == null) {
            instance = new BluetoothPairHelper();
        }
        return instance;
    }

    /** Makes the shared instance ready before a screen starts scanning. */
    public static void prepare() {
        getInstance();
    }

    public boolean createBond(String mac, String pin) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        try {
            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                return true;
            }
            device.setPin(pin.getBytes());
            if (device.getBondState() != BluetoothDevice.BOND_BONDING && !device.createBond()) {
                return false;
            }
            long end = SystemClock.elapsedRealtime() + BOND_TIMEOUT_MS;
            while (device.getBondState() != BluetoothDevice.BOND_BONDED && SystemClock.elapsedRealtime() < end) {
                SystemClock.sleep(200);
            }
            return device.getBondState() == BluetoothDevice.BOND_BONDED;
        } catch (SecurityException e) {
            Logger.error("BluetoothPairHelper", "createBond: " + e);
            return false;
        }
    }

    public boolean pair(String mac, String pin) {
        return createBond(mac, pin);
    }
}
