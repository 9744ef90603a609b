/*
 * Ties an action callback to the signature activity so that firing it affects only that activity's
 * confirm dialog.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.SignatureTwoActivity;

public class SignatureListener implements ActionListener {

    public final SignatureTwoActivity activity;

    public SignatureListener(SignatureTwoActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the confirm dialog.
     */
    @Override
    public void onAction() {
        // No isShowing or null check here, so confirmDialog must exist when the action fires.
        activity.confirmDialog.dismiss();
    }
}
