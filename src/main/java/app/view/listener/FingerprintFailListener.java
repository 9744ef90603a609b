/*
 * When fingerprint verification fails, moves from the phone-verification screen to
 * payment-password entry and flags the failure in the intent.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.InputPaypwdActivity;
import com.lorsatix.pay.view.activity.VerifyPhoneNumberActivity;

public class FingerprintFailListener implements ActionListener {
    public final VerifyPhoneNumberActivity activity;

    public FingerprintFailListener(final VerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    public void onAction() {
        // The fingerprint manager is stopped only if it is still listening, before the screen is
        // left.
        if (this.activity.fingerprintManager.isListening()) {
            this.activity.fingerprintManager.stopListening();
        }

        // The activity's own intent is reused, so its existing extras are carried along as well.
        this.activity.intent.setClass(this.activity.context, InputPaypwdActivity.class);
        this.activity.intent.putExtra("isFingerPrintVerifyFailed", true);
        this.activity.startActivity(this.activity.intent);
    }
}
