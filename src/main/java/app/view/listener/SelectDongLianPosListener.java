package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.SelectDongLianPosBtDeviceActivity;

public class SelectDongLianPosListener implements ActionListener {

    public final SelectDongLianPosBtDeviceActivity activity;

    public SelectDongLianPosListener(SelectDongLianPosBtDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Confirmation is delegated to the static checkActivity of
        // SelectDongLianPosBtDeviceActivity, passing the held activity.
        SelectDongLianPosBtDeviceActivity.checkActivity(activity);
    }
}
