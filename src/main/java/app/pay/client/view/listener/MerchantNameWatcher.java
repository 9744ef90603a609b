package app.pay.client.view.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsatix.pay.view.activity.MerchantInActivity;

/**
 * Watches the merchant short name on the network-entry form: it may hold at most 15 characters
 * (the same rule submit checks), so typing past that is cut back with the same hint.
 */
public class MerchantNameWatcher implements TextWatcher {
    public static final int MAX_LENGTH = 15;
    public final MerchantInActivity activity;

    public MerchantNameWatcher(MerchantInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > MAX_LENGTH) {
            s.delete(MAX_LENGTH, s.length());
            activity.showToast("商户简称最多15个字");
        }
    }
}
