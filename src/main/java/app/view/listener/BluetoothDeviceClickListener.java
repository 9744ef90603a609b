/*
 * Opens the Bluetooth device in the tapped row through the PAX swiper. The device is looked up by
 * position in the activity's bindBtDevices list, so that list must stay in the same order as the
 * adapter rows.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.BluetoothTestActivity;
import com.pax.cswiper.util.DeviceInfo;

public class BluetoothDeviceClickListener implements AdapterView.OnItemClickListener {
    private final BluetoothTestActivity activity;

    public BluetoothDeviceClickListener(BluetoothTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DeviceInfo deviceInfo = activity.bindBtDevices.get(position);
        activity.paxCSwiper.openDevice(deviceInfo);
    }
}
