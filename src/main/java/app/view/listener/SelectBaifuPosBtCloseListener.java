/*
 * Drives the Baifu POS Bluetooth picker. onStart closes the screen, stops discovery and empties
 * the displayed device list; onFinish empties the list and starts a new scan.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.SelectBaifuPosBtDeviceActivity;
import com.lorsatix.pay.view.adapter.PosTypeAdapter;

public class SelectBaifuPosBtCloseListener implements ResultCallback {
    public final SelectBaifuPosBtDeviceActivity activity;

    public SelectBaifuPosBtCloseListener(SelectBaifuPosBtDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
        activity.bluetoothAdapter.cancelDiscovery();
        activity.deviceList.clear();
        PosTypeAdapter adapter = activity.posTypeAdapter;
        // The adapter is pointed at the now-empty list and refreshed, so no stale devices stay on
        // screen.
        adapter.devices = activity.deviceList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        activity.deviceList.clear();
        activity.startScan();
    }
}
