/*
 * Logs every focus change on the new pay password screen. When the watched view loses focus, it
 * attaches the activity's listener to the newPayPwd input.
 */
package app.view.listener;

import android.view.View;

import app.util3.Logger;

import com.lorsatix.pay.view.activity.ResetPayPasswordNewPwdActivity;

public class ResetPayPasswordFocusListener implements View.OnFocusChangeListener {
    public final ResetPayPasswordNewPwdActivity activity;

    public ResetPayPasswordFocusListener(ResetPayPasswordNewPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Logger.log(activity.tag, "onFocusChange(); b is " + hasFocus);
        // Gaining focus only logs; the listener is set on focus loss alone.
        if (!hasFocus) {
            activity.newPayPwd.setListener(activity.listener);
        }
    }
}
