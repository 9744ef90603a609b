/*
 * When the keyboard is dismissed, checks the ID card number typed on the reset pay password
 * screen. A number that fails AppUtils.isValidIdCard shows an invalid-ID message; a valid one
 * gives no feedback.
 */
package app.view.listener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.ResetPayPasswordForgetVerifyActivity;

import app.util3.AppUtils;

public class ResetPayCardIdListener implements keyboard.ui.KeyboardHelper.CancelListener {
    public final ResetPayPasswordForgetVerifyActivity activity;

    public ResetPayCardIdListener(ResetPayPasswordForgetVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        String cardId = activity.cardIdEt.getText().toString();
        boolean isValidId = AppUtils.isValidIdCard(cardId);
        if (!isValidId) {
            activity.showMessage(activity.getString(R.string.input_val_id));
        }
    }
}
