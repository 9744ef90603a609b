package app.core.pay.view.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.VerifyPhoneNumberActivity;

/**
 * The SMS-code field of the quick-pay phone check: the next-step button turns blue once the six
 * digits the click checks for are typed, gray otherwise. It stays clickable, because with
 * fingerprint payment on the code is not needed.
 */
public class VerifyCodeWatcher implements TextWatcher {
    public final VerifyPhoneNumberActivity activity;

    public VerifyCodeWatcher(VerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.verifyNextStep.setBackgroundResource(s.length() == 6 ? R.drawable.bt_bg_blue1 : R.drawable.bt_bg_gray);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
