/*
 * Enables the payment confirm button once the amount field holds text, switching its background to
 * the enabled drawable.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import app.util2.LogMessages;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;

/**
 * 功能：已输入金额时启用确认按钮
 */
public class MobileNfcPaymentButtonCallback implements ActionListener {

    private final MobileNFCPaymentActivity activity;

    public MobileNfcPaymentButtonCallback(MobileNFCPaymentActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onAction() {
        if (!LogMessages.isTextEmpty(this.activity.paymentMoneyEv)) {
            // The background is set only on a change to enabled, so repeated calls with text
            // present do nothing; an empty field never disables the button here.
            if (!this.activity.paymentAffirmBtn.isEnabled()) {
                this.activity.paymentAffirmBtn.setEnabled(true);
                this.activity.paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_enabled);
            }
        }
    }
}
