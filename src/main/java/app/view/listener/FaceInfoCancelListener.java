/*
 * Action callback for cancelling on the face information screen; it calls navigateToPayment with
 * false and does nothing else.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.AuthenticationFaceInfoActivity;

import app.net.callback.ActionListener;

public class FaceInfoCancelListener implements ActionListener {

    public final AuthenticationFaceInfoActivity activity;

    public FaceInfoCancelListener(AuthenticationFaceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.navigateToPayment(false);
    }
}
