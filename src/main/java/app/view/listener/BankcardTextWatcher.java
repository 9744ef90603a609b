/*
 * Keeps the save button of the bankcard modification screen in step with one text field: enabled
 * with a blue background while the field has text, and disabled and grey while it is empty.
 */
package app.view.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BankcardInfoModificationActivity;

public class BankcardTextWatcher implements TextWatcher {
    public final BankcardInfoModificationActivity activity;

    public BankcardTextWatcher(BankcardInfoModificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so deleting the last character disables saving at once and typing
        // one character enables it again.
        String str = s.toString();
        if (TextUtils.isEmpty(str) || str.equals("") || str.length() == 0) {
            activity.saveBtn.setEnabled(false);
            activity.saveBtn.setBackgroundResource(R.drawable.bt_bg_gray);
        } else {
            activity.saveBtn.setEnabled(true);
            activity.saveBtn.setBackgroundResource(R.drawable.bt_bg_blue1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
