/*
 * Re-checks the identity-card number in the owning activity each time the keyboard helper reports
 * a cancel, and warns with a toast when AppUtils.isValidIdCard rejects it.
 */
package app.view.listener;

import app.util3.AppUtils;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.AuthenticationBankcardInfoActivity;
import keyboard.ui.KeyboardHelper;

/**
 * 功能：校验身份证号格式，有误时提示
 */
public class AuthenticationBankcardIdCardValidator implements KeyboardHelper.CancelListener {

    private final AuthenticationBankcardInfoActivity activity;

    public AuthenticationBankcardIdCardValidator(final AuthenticationBankcardInfoActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onCancel() {
        // The field's text is read at cancel time, so the check sees whatever is typed at that
        // moment.
        if (!AppUtils.isValidIdCard(this.activity.identityCardNumberEt.getText().toString())) {
            this.activity.showToast(activity.getString(R.string.import_your_right_idcard));
        }
    }
}
