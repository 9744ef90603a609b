/*
 * Confirm action on the signature screen that only dismisses its retry dialog; the activity stays
 * open.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.SignatureTwoActivity;

import app.net.callback.ActionListener;

public class SignatureTwoConfirmListener implements ActionListener {

    public final SignatureTwoActivity activity;

    public SignatureTwoConfirmListener(SignatureTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.retryDialog.dismiss();
    }
}
