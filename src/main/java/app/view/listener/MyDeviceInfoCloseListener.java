/*
 * Closes the device-info screen when its close action fires, without setting a result.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

public class MyDeviceInfoCloseListener implements ActionListener {
    public final MyDeviceInfoActivity activity;

    public MyDeviceInfoCloseListener(MyDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
