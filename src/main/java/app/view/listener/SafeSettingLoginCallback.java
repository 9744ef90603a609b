/*
 * Cancels any running liveness detector, then sends the user to the login screen in non-password
 * mode, reusing the activity's launchIntent6.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.LoginActivity;
import com.lorsatix.pay.view.activity.SafeSettingActivity;

public class SafeSettingLoginCallback implements ActionListener {
    private final SafeSettingActivity activity;

    public SafeSettingLoginCallback(SafeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The null check covers the case where livenessDetector was never set, so cancel is
        // skipped.
        if (activity.livenessDetector != null)
            activity.livenessDetector.cancel();
        activity.launchIntent6.setClass(activity.activityContext, LoginActivity.class);
        activity.launchIntent6.putExtra("isPwdLogin", false);
        activity.startActivity(activity.launchIntent6);
    }
}
