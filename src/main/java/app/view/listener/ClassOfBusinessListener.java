/*
 * Handles the two callbacks of the business class list screen. onStart closes the screen. onFinish
 * reuses the activity's launch intent to open the device info screen.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.ClassOfBusinessListActivity;
import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

import app.net.callback.ResultCallback;

public class ClassOfBusinessListener implements ResultCallback {
    public final ClassOfBusinessListActivity activity;

    public ClassOfBusinessListener(ClassOfBusinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        // setClass retargets the shared launch intent, so any extras already on it go to the
        // device info screen.
        activity.launchIntent.setClass(activity.context, MyDeviceInfoActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
