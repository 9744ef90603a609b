/*
 * Asks the system to switch Bluetooth on by launching the standard enable-request intent from
 * PosTypeActivity. Because it uses startActivity rather than startActivityForResult, the user's
 * answer is not delivered back to the activity.
 */
package app.view.listener;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.PosTypeActivity;

public class PosTypeBluetoothEnableListener implements ActionListener {

    public final PosTypeActivity activity;

    public PosTypeBluetoothEnableListener(PosTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        //系统开关
        Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivity(enabler);
    }
}
