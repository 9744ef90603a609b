/*
 * Checks the first login password each time a watched field gains focus while that password field
 * holds text. It shows a toast when AppUtils.isSafeNumericCode rejects the value.
 */
package app.view.listener;

import android.view.View;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.RegisterActivity;

import app.util2.LogMessages;
import app.util3.AppUtils;

public class RegisterFocusListener implements View.OnFocusChangeListener {

    public final RegisterActivity activity;

    public RegisterFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !LogMessages.isTextEmpty(activity.firstLoginPwd)) {
            if (!AppUtils.isSafeNumericCode(activity.firstLoginPwd.getText().toString())) {
                // A rejected value shorter than 6 characters gets the length message; a rejected
                // one of 6 or more, for example 8, gets the random_alert_msg string.
                if (activity.firstLoginPwd.getText().toString().length() < 6) {
                    activity.showToast("登录密码为6位以上数字或字母");
                } else {
                    activity.showToast(activity.getString(R.string.random_alert_msg));
                }
            }
        }
    }
}
