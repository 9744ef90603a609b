package app.module.base.view.listener;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.HomeActivity;

/** 蓝牙未开启时的"去开启": asks the system to turn Bluetooth on. */
public class HomeBluetoothListener implements ActionListener {
    public final HomeActivity activity;

    public HomeBluetoothListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }
}
