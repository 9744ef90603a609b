/*
 * onStart goes to the home screen when deviceType is 1 and closes the device info screen
 * otherwise; onFinish does nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

public class MyDeviceInfoCallback implements ResultCallback {
    private final MyDeviceInfoActivity activity;

    public MyDeviceInfoCallback(MyDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.deviceType == 1) {
            // The home case reuses the activity's intent and does not call finish, so the device
            // info screen stays on the back stack.
            activity.intent.setClass(activity.context, HomeActivity.class);
            activity.startActivity(activity.intent);
        } else {
            activity.finish();
        }
    }

    @Override
    public void onFinish() {

    }
}
