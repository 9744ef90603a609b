/*
 * When the pay password field loses focus, reattaches the activity's password listener to it.
 * Gaining focus changes nothing.
 */
package app.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.SetPayPwdActivity;

public class SetPayPwdFocusListener implements View.OnFocusChangeListener {

    public final SetPayPwdActivity activity;

    public SetPayPwdFocusListener(SetPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (!focused)
            this.activity.payPwd.setListener(this.activity.pwdListener);
    }
}
