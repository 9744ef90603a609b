package app.pay.core.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.ResetPayPasswordNewPwdAgainActivity;

/** The input listener is attached again when the password field loses focus. */
public class ResetPayPasswordAgainFocusListener implements View.OnFocusChangeListener {
    public final ResetPayPasswordNewPwdAgainActivity activity;

    public ResetPayPasswordAgainFocusListener(ResetPayPasswordNewPwdAgainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.inputPwdAgain.setListener(activity.listener);
        }
    }
}
