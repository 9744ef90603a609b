package bluetooth.swiper;

import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;

/**
 * The AnFu reader manager's link states (0 failed, 1 connected, 2 lost) and scan states (1 readers
 * found, 0 over); a connect attempt reports its outcome as onConnectResult.
 */
public interface BleEventListener {

    void onStateChanged(int state, AFBleDevice device);

    void onScanState(int state, AFBleDevice device);

    default void onConnectResult(int state, AFBleDevice device) {
        onStateChanged(state, device);
    }
}
