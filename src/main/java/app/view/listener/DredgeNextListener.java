/*
 * Handles the next action on the dredge screen.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.CollectMoneyActivity;
import com.lorsatix.pay.view.activity.DredgeActivity;

public class DredgeNextListener implements ActionListener {
    public final DredgeActivity activity;

    public DredgeNextListener(DredgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // A dredgeType of 1 only closes the screen. Any other value reuses the activity's intent
        // to open CollectMoneyActivity with the home source, fee and fast-payment amount, then
        // closes this screen.
        if (activity.dredgeType == 1) {
            activity.finish();
        } else {
            activity.intent.setClass(activity.context, CollectMoneyActivity.class);
            activity.intent.putExtra("homeFrom", activity.homeFrom);
            activity.intent.putExtra("titelFee", activity.titleFee);
            activity.intent.putExtra("FastPaymentMoney", activity.fastPaymentMoney);
            activity.startActivity(activity.intent);
            activity.finish();
        }
    }
}
