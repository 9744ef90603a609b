/*
 * Collects devices found by a PAX device search into the activity's bindBtDevices list and
 * refreshes its adapter after each one. When the search completes, it shows a message with the
 * size of the list.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.BluetoothTestActivity;
import com.pax.cswiper.util.DeviceInfo;
import com.pax.cswiper.util.DeviceSearchListener;

public class BluetoothDiscoverListener implements DeviceSearchListener {
    private final BluetoothTestActivity activity;

    public BluetoothDiscoverListener(BluetoothTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void discoverComplete() {//搜索完成
        activity.showMessage(new StringBuilder("已配对设备数量 = ").append(activity.bindBtDevices.size()).toString());
    }

    @Override
    public void discoverOneDevice(DeviceInfo deviceInfo) {//每发现一台设备回调
        // Nothing removes duplicates here, so a device reported twice appears twice in the list.
        activity.bindBtDevices.add(deviceInfo);
        activity.bindBtDeviceAdapter.notifyDataSetChanged();
    }
}
