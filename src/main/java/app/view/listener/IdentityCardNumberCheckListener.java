/*
 * Checks the ID card number when the custom keyboard is closed, and shows an error toast if
 * AppUtils rejects the text in cardNumberHmEt.
 */
package app.view.listener;

import app.util3.AppUtils;
import keyboard.ui.KeyboardHelper;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;

/**
 * 身份证认证页面的身份证号校验监听
 */

public class IdentityCardNumberCheckListener implements KeyboardHelper.CancelListener{

    public final IdentityAuthenticationSecondActivity activity;

    public IdentityCardNumberCheckListener(IdentityAuthenticationSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // A failed check only warns: the input is neither cleared nor blocked, and an empty field
        // goes through isValidIdCard like any other text.
        if (!AppUtils.isValidIdCard(activity.cardNumberHmEt.getText().toString())) {
            activity.showToast(activity.getString(R.string.identity_card_number_error));
        }
    }
}
