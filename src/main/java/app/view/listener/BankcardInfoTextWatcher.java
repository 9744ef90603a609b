/*
 * Enables the save button on the bankcard-edit screen while the watched field holds any text, and
 * disables it when the field is empty, switching the button's background to match.
 */
package app.view.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BankcardInfoModificationActivity;

public class BankcardInfoTextWatcher implements TextWatcher {
    private final BankcardInfoModificationActivity activity;

    public BankcardInfoTextWatcher(BankcardInfoModificationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String bankcardInfo = s.toString();
        // All three conditions test for empty text, so a single space already counts as input and
        // enables saving.
        if (TextUtils.isEmpty(bankcardInfo) || bankcardInfo.equals("") || bankcardInfo.length() == 0) {
            this.activity.saveBtn.setEnabled(false);
            this.activity.saveBtn.setBackgroundResource(R.drawable.common_button_disabled);
            return;
        }
        this.activity.saveBtn.setEnabled(true);
        this.activity.saveBtn.setBackgroundResource(R.drawable.common_button_enabled);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
