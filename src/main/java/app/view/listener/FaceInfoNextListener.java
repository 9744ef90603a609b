/*
 * Chooses where the face information screen goes next: bankcardType 1 opens the home screen with
 * the activity's own intent; any other type calls navigateToPayment(false).
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.AuthenticationFaceInfoActivity;
import com.lorsatix.pay.view.activity.HomeActivity;

import app.net.callback.ActionListener;

public class FaceInfoNextListener implements ActionListener {

    public final AuthenticationFaceInfoActivity activity;

    public FaceInfoNextListener(AuthenticationFaceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.bankcardType == 1) {
            activity.intent.setClass(activity.context, HomeActivity.class);
            activity.startActivity(activity.intent);
            // Returning here keeps type 1 from also reaching the payment call.
            return;
        }
        activity.navigateToPayment(false);
    }
}
