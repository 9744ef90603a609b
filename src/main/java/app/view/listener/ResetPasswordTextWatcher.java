/*
 * Enables the next-step button of the reset-login-password screen only while the watched field
 * holds text, and turns the button grey and disabled when the field becomes empty.
 */
package app.view.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.ResetLoginPasswordRememberActivity;

public class ResetPasswordTextWatcher implements TextWatcher {
    public final ResetLoginPasswordRememberActivity activity;

    public ResetPasswordTextWatcher(ResetLoginPasswordRememberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text counts, even a single space, since only isEmpty is checked; no length
        // or format rule is applied here.
        if (s.toString().isEmpty()) {
            activity.nextStepBtn.setEnabled(false);
            activity.nextStepBtn.setBackgroundResource(R.drawable.bt_bg_gray);
        } else {
            activity.nextStepBtn.setEnabled(true);
            activity.nextStepBtn.setBackgroundResource(R.drawable.bt_bg_blue1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
