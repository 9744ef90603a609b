package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.SelectDingZhiPosBtDeviceActivity;

/**
 * 定制POS蓝牙设备选择页面的操作监听
 */

public class SelectDingZhiPosListener implements ActionListener {

    public final SelectDingZhiPosBtDeviceActivity activity;

    public SelectDingZhiPosListener(SelectDingZhiPosBtDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Confirmation is delegated to the static rejectActivity of
        // SelectDingZhiPosBtDeviceActivity, passing the held activity.
        SelectDingZhiPosBtDeviceActivity.rejectActivity(activity);
    }
}
