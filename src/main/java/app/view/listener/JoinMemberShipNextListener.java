/*
 * Opens the POS payment screen for a membership application, marked with applyForType 1, and adds
 * price extras only when they are non-zero.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;
import app.util2.LogMessages;
import app.util3.MoneyFormatter;
import com.lorsatix.pay.view.activity.JoinMemberShipActivity;
import com.lorsatix.pay.view.activity.PayPOSDeviceActivity;

public class JoinMemberShipNextListener implements ActionListener {
    public final JoinMemberShipActivity activity;

    public JoinMemberShipNextListener(final JoinMemberShipActivity activity) {
        this.activity = activity;
    }

    public void onAction() {
        Intent intent = new Intent(this.activity.context, PayPOSDeviceActivity.class);
        // origPrice is tested with toInt but sent as the result of parseMoney; when it is zero the
        // money extra is left out rather than sent as 0.
        if (LogMessages.toInt(this.activity.origPrice) != 0) {
            intent.putExtra("money", Integer.valueOf(MoneyFormatter.parseMoney(this.activity.origPrice)));
        }

        // prePrice is already an int and is sent unchanged as realMoney; zero likewise leaves the
        // extra out.
        int prePrice = this.activity.prePrice;
        if (prePrice != 0) {
            intent.putExtra("realMoney", prePrice);
        }

        intent.putExtra("applyForType", 1);
        this.activity.startActivity(intent);
    }
}
