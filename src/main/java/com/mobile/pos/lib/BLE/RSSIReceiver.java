/*
 * Unpacks an RSSI broadcast and passes the address, operation and RSSI to the subclass callback.
 */
package com.mobile.pos.lib.BLE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class RSSIReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing address extra arrives as null, and missing operation or RSSI extras arrive as
        // 0.
        rssiReceived(intent.getStringExtra(DeviceService.EXTRA_ADDRESS), intent.getIntExtra(DeviceService.EXTRA_OPERATION, 0), intent.getIntExtra(DeviceService.EXTRA_RSSI, 0));
    }

    //	callback，第一个参数指明了rssi指的哪个蓝牙地址（address），rssi这个整型。
    public abstract void rssiReceived(String address, int operation, int rssi);
}
