/*
 * Opens HomeActivity from the face-info screen when an action fires. It reuses the activity's own
 * intent, so any extras it holds travel along, and this screen is not finished.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.AuthenticationFaceInfoActivity;
import com.lorsatix.pay.view.activity.HomeActivity;

public class FaceInfoHomeListener implements ActionListener {
    public final AuthenticationFaceInfoActivity activity;

    public FaceInfoHomeListener(AuthenticationFaceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.intent.setClass(activity.context, HomeActivity.class);
        activity.startActivity(activity.intent);
    }
}
