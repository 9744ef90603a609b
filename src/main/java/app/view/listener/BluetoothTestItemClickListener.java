/*
 * Connects to the Bluetooth device tapped in the test activity's scan list, first disconnecting
 * the device chosen on the previous tap, which is kept in blueDev.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.BluetoothTestActivity;
import com.pax.commonlib.comm.BluetoothScan;
import com.pax.commonlib.comm.CommBluetooth;
import com.pax.commonlib.comm.CommException;

/**
 * 功能：点击蓝牙列表项连接对应设备
 */
public class BluetoothTestItemClickListener implements AdapterView.OnItemClickListener {

    private final BluetoothTestActivity activity;

    /**
     * Connection from the previous tap; null until the first item is clicked.
     */
    private CommBluetooth blueDev;

    public BluetoothTestItemClickListener(final BluetoothTestActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        BluetoothScan.BtDevice device = this.activity.allBtDevices.get(position);
        if (this.blueDev != null) {
            try {
                this.blueDev.disconnect();
            }
            catch (CommException e) {
                e.printStackTrace();
            }
        }
        // The new connection is stored before connect() so that even a failed attempt is
        // disconnected on the next tap; a CommException from either call is only printed.
        CommBluetooth blueDev = new CommBluetooth(this.activity.context, device.getAddress());
        this.blueDev = blueDev;
        try {
            blueDev.connect();
        }
        catch (CommException e) {
            e.printStackTrace();
        }
    }
}
