/*
 * Attaches the activity's pwdInputListener to the second password field whenever that field loses
 * focus; gaining focus changes nothing.
 */
package app.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.ConfirmPayPwdActivity;

/**
 * 功能：再次输入密码框失去焦点时设置输入监听
 */
public class ConfirmPayPwdFocusListener implements View.OnFocusChangeListener {

    private final ConfirmPayPwdActivity activity;

    public ConfirmPayPwdFocusListener(final ConfirmPayPwdActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        // setListener runs on every focus loss, so the same listener is set again each time.
        if (!hasFocus) this.activity.payPwdAgain.setListener(this.activity.pwdInputListener);
    }
}
