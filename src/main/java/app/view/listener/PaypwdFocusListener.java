/*
 * Logs each focus change of the payment password input and, when focus is lost, reattaches the
 * activity's pwdListener to the password view.
 */
package app.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.InputPaypwdActivity;

import app.util3.Logger;

public class PaypwdFocusListener implements View.OnFocusChangeListener {

    public final InputPaypwdActivity activity;

    public PaypwdFocusListener(InputPaypwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        Logger.logDebug("InputPaypwdActivity", "onFocusChange(); b is " + b);
        // Gaining focus only logs.
        if (!b) {
            activity.payPwd.setListener(activity.pwdListener);
        }
    }
}
