/*
 * Opens the bank card unlock screen from the signature screen by retargeting the activity's own
 * intent, so extras already on it are passed along; the signature screen is not finished.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.BankcardUnlockActivity;
import com.lorsatix.pay.view.activity.SignatureTwoActivity;

import app.net.callback.ActionListener;

public class SignatureTwoUnlockListener implements ActionListener {

    public final SignatureTwoActivity activity;

    public SignatureTwoUnlockListener(SignatureTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.intent.setClass(activity.context, BankcardUnlockActivity.class);
        activity.startActivity(activity.intent);
    }
}
