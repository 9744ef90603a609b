/*
 * Sends the gesture setting and checking screen to login whenever the action fires. It does this
 * by passing the activity to the static jumpToLogin helper.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.GestureSettingAndCheckingActivity;

import app.net.callback.ActionListener;

public class GestureLoginJumpListener implements ActionListener {
    public final GestureSettingAndCheckingActivity activity;

    public GestureLoginJumpListener(GestureSettingAndCheckingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        GestureSettingAndCheckingActivity.jumpToLogin(activity);
    }
}
