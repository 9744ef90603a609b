package app.callback.bluetooth;

import java.util.TimerTask;

/**
 * Ends a card reader search when its time is up.
 */
public class DiscoveryTimeoutTask extends TimerTask {
    public final BluetoothHelper helper;

    public DiscoveryTimeoutTask(BluetoothHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.cancelSearch();
    }
}
