/*
 * Enables the payment confirm button once the amount field is non-empty.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import app.util2.LogMessages;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.PayMentActivity;

public class PayAmountWatcherListener implements ActionListener {
    public final PayMentActivity activity;

    public PayAmountWatcherListener(final PayMentActivity activity) {
        this.activity = activity;
    }

    public void onAction() {
        if (!LogMessages.isTextEmpty(this.activity.paymentMoneyEv)) {
            // Acts only on the step from disabled to enabled, so repeated triggers don't reset the
            // background; nothing here disables the button again if the field is cleared.
            if (!this.activity.paymentAffirmBtn.isEnabled()) {
                this.activity.paymentAffirmBtn.setEnabled(true);
                this.activity.paymentAffirmBtn.setBackgroundResource(R.drawable.login);
            }
        }
    }
}
