/*
 * Result callback whose start hook closes the activity. Its finish hook builds a title from the
 * bank name, the debit-card label and the last four digits, then opens the card switch dialog with
 * that title and the full card number.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BaseLineItemUMActivity;

public class BaseLineItemUmListener implements ResultCallback {

    public final BaseLineItemUMActivity activity;

    public BaseLineItemUmListener(BaseLineItemUMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.finish();
    }

    @Override
    public void onFinish() {
        String titleInfo = this.activity.bankName + " " + this.activity.getString(R.string.debit_card) + " (" + this.activity.cardLast4 + "";
        this.activity.showCardSwitchDialog(titleInfo, this.activity.cardNumber);
    }
}
