/*
 * Handles the device's reply to the init command sent after pairing. A version equal to custData's
 * version starts startDingZhiOperation for the paired row. Any other version passes custData's
 * getUpdateImportant value to setKeyboardMode. An error hides progress and asks the user to
 * reconnect.
 */
package com.lorsatix.pay.view.activity;

import app.callback.command.CardResponse;
import app.callback.command.DataCallback;

/**
 * 设备版本检查回调
 */
public class VersionCheckListener implements DataCallback {
    public final BluetoothPairListener outer;

    public VersionCheckListener(BluetoothPairListener outer) {
        this.outer = outer;
    }


    @Override
    public void onResult(CardResponse cardResponse) {
        if (cardResponse != null) {
            if (cardResponse.version.equals(outer.activity.custData.getVer())) {
                MyDeviceInfoActivity.startDingZhiOperation(outer.activity, outer.bean);
            } else {
                outer.activity.setKeyboardMode(outer.activity.custData.getUpdateImportant());
            }
        }
    }


    @Override
    public void onError(int i, String s) {
        outer.activity.hideProgress();
        outer.activity.showMessage("当前设备状态有误,请重新连接");
    }
}
