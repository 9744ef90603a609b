/*
 * On start, leaves the network shape item screen in a way chosen by the activity's activityType.
 * onFinish does nothing.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.LabelManagemenActivity;
import com.lorsatix.pay.view.activity.SelectNetworkShapeItemActivity;

import app.net.callback.ResultCallback;

public class SelectNetworkShapeItemListener implements ResultCallback {
    public final SelectNetworkShapeItemActivity activity;

    public SelectNetworkShapeItemListener(SelectNetworkShapeItemActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Type 0, and any type other than 1, only closes the screen. Type 1 opens label management
        // when merchantSuccessFinishType is 1 and the home screen otherwise, then closes this
        // screen in both cases.
        if (activity.activityType == 0) {
            activity.finish();
        } else if (activity.activityType == 1) {
            if (activity.merchantSuccessFinishType == 1) {
                activity.intent.setClass(activity.context, LabelManagemenActivity.class);
                activity.startActivity(activity.intent);
                activity.finish();
                // The return skips the home screen jump below, so only one screen is started.
                return;
            }
            activity.intent.setClass(activity.context, HomeActivity.class);
            activity.startActivity(activity.intent);
            activity.finish();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onFinish() {
    }
}
