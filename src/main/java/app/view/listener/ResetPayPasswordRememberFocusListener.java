/*
 * Whenever the reset-password field loses focus, sets the activity's listener on it again; gaining
 * focus leaves the field unchanged.
 */
package app.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.ResetPayPasswordRememberActivity;

/**
 * 功能：密码输入框失去焦点时设置输入监听
 */
public class ResetPayPasswordRememberFocusListener implements View.OnFocusChangeListener {

    private final ResetPayPasswordRememberActivity activity;

    public ResetPayPasswordRememberFocusListener(ResetPayPasswordRememberActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) this.activity.payPwd.setListener(this.activity.listener);
    }
}
