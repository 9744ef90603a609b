/*
 * Shows a warning tip about the new login password when its field gains focus and the text fails
 * AppUtils.isSafeNumericCode.
 */
package app.view.listener;

import android.view.View;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.ResetLoginPasswordNewPwdActivity;

import app.util2.LogMessages;
import app.util3.AppUtils;

public class NewLoginPwdFocusListener implements View.OnFocusChangeListener {
    private final ResetLoginPasswordNewPwdActivity activity;

    public NewLoginPwdFocusListener(ResetLoginPasswordNewPwdActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only acts when focus arrives here and the new password, once typed, fails
        // isSafeNumericCode.
        if (hasFocus && !LogMessages.isTextEmpty(this.activity.newLoginPwd)
                && !AppUtils.isSafeNumericCode(this.activity.newLoginPwd.getText().toString())) {
            // The tip depends on length: "12345" gets the six-or-more digits-or-letters tip, while
            // failing text of six or more characters gets the password_easy_toast string.
            if (this.activity.newLoginPwd.getText().toString().length() < 6) {
                this.activity.showTip("登录密码为6位以上数字或字母");
            } else {
                this.activity.showTip(this.activity.context.getString(R.string.password_easy_toast));
            }
        }
    }
}
