/*
 * When the custom keyboard is dismissed, re-checks the ID number field and shows a warning if
 * AppUtils rejects it. A valid number produces no feedback.
 */
package app.view.listener;

import app.util3.AppUtils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.CompleteUnlockBankcardInfoActivity;

import keyboard.ui.KeyboardHelper;

public class CompleteUnlockIdCardCheckListener implements KeyboardHelper.CancelListener {

    public final CompleteUnlockBankcardInfoActivity activity;

    public CompleteUnlockIdCardCheckListener(CompleteUnlockBankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        String idCardStr = activity.idCardEt.getText().toString();
        if (!AppUtils.isValidIdCard(idCardStr))
            activity.showMessage(activity.getString(R.string.import_your_right_idcard));
    }
}
