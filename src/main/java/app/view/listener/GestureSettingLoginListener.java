/*
 * Sends the user from the gesture setting and checking screen to login when the action fires,
 * through the activity's static jumpToLogin helper.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.GestureSettingAndCheckingActivity;

public class GestureSettingLoginListener implements ActionListener {
    public final GestureSettingAndCheckingActivity activity;

    public GestureSettingLoginListener(GestureSettingAndCheckingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        GestureSettingAndCheckingActivity.jumpToLogin(activity);
    }
}
