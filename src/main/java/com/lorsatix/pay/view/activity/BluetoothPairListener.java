/*
 * Receives the result of opening a Bluetooth link to a POS device for MyDeviceInfoActivity. On
 * failure it hides progress and shows a message. On success it sends the device's init command,
 * whose reply goes to a VersionCheckListener that keeps this listener for the activity and device
 * row.
 */
package com.lorsatix.pay.view.activity;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;

import app.callback.bluetooth.ConnectCallback;

/**
 * 蓝牙配对回调
 */
public class BluetoothPairListener implements ConnectCallback {
    public final MyDeviceInfoActivity activity;
    public final GetMyDeviceList.RowsBean bean;

    public BluetoothPairListener(MyDeviceInfoActivity activity, GetMyDeviceList.RowsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onError(int i, String s) {
        activity.hideProgress();
        // Codes -16 and -15 show the same pairing-failure text; every other code shows the generic
        // POS error string resource.
        if (i == -16) {
            activity.showMessage("蓝牙匹配失败,请检查POS机状态");
        } else if (i == -15) {
            activity.showMessage("蓝牙匹配失败,请检查POS机状态");
        } else {
            activity.showMessage(activity.context.getString(R.string.pay_poserror));
        }
    }

    @Override
    public void openSucc() {
        activity.connectManager.sendInitCommand(new VersionCheckListener(BluetoothPairListener.this));//蓝牙配对以后检测版本
    }
}
