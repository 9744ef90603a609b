package app.pay.core.view.listener;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

import app.net.callback.ActionListener;

/**
 * The device screen's dialog after the JHL reader reported the code scan cancelled (-31): its
 * button links the selected reader again, which starts the scan over.
 */
public class MyDeviceInfoIdentityListener implements ActionListener {

    public final MyDeviceInfoActivity activity;

    public MyDeviceInfoIdentityListener(MyDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.connectLinkByMac(activity.selectedRow);
    }
}
