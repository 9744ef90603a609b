/*
 * Resend action on the registration screen: dismisses the dialog, then resumes the verification
 * button's timer, restoring its label from the getVerification string.
 */
package app.view.listener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.RegisterActivity;

import app.net.callback.ActionListener;

public class RegisterResendListener implements ActionListener {

    public final RegisterActivity activity;

    public RegisterResendListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.dialog.dismiss();
        activity.verificationBtn.resumeTimer(activity.getString(R.string.getVerification));
    }
}
