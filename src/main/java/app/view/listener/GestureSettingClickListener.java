/*
 * Action that stops the activity's livenessDetector when triggered; the null check makes it do
 * nothing when no detector has been created.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.GestureSettingAndCheckingActivity;

public class GestureSettingClickListener implements ActionListener {
    public final GestureSettingAndCheckingActivity activity;

    public GestureSettingClickListener(GestureSettingAndCheckingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.livenessDetector != null) {
            activity.livenessDetector.stop();
        }
    }
}
