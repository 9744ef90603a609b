package app.pos.swipe;

import com.mobile.pos.lib.Socket.POSBleDevice;

/**
 * The LingGang reader manager's events as its listener receives them.
 */
public interface PosController {

    /**
     * Connection states (0 failed, 1 connected, 2 lost) and scan results (1 a device found, 0 the
     * scan is over).
     */
    interface Callback {
        void onConnection(int state, POSBleDevice device);

        void onDiscovery(int state, POSBleDevice device);
    }
}
