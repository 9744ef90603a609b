/*
 * When the custom keyboard is dismissed, checks the ID card number typed on the reset-password
 * screen and shows the activity's error tip if it is invalid; a valid number shows nothing.
 */
package app.view.listener;

import app.util3.AppUtils;
import keyboard.ui.KeyboardHelper;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.ResetLoginPwdVerifyBankInfoActivity;

public class IdCardCheckListener implements KeyboardHelper.CancelListener {
    public final ResetLoginPwdVerifyBankInfoActivity activity;

    public IdCardCheckListener(final ResetLoginPwdVerifyBankInfoActivity activity) {
        this.activity = activity;
    }

    public void onCancel() {
        if (!AppUtils.isValidIdCard(this.activity.idCardNumberEt.getText().toString())) {
            this.activity.showTip(this.activity.getString(R.string.validation_sfz_error));
        }

    }
}
