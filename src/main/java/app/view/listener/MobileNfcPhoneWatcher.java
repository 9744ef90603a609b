/*
 * Watches the phone-number field on the NFC payment screen and shows the valid-phone-number tip as
 * the text changes.
 */
package app.view.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;

public class MobileNfcPhoneWatcher implements TextWatcher {
    public final MobileNFCPaymentActivity activity;

    public MobileNfcPhoneWatcher(MobileNFCPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        if (!TextUtils.isEmpty(str)) {
            // The tip appears only when the text is exactly 13 characters long; empty text and any
            // other length show nothing.
            if (str.length() == 13) {
                activity.showTip(activity.getString(R.string.input_valid_phone_number));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
