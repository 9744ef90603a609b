/*
 * Passes the action to the payment screen's handleConfirm method, so the confirm logic stays in
 * the activity.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.PayMentActivity;

import app.net.callback.ActionListener;

public class PayMentActionHandler implements ActionListener {
    public final PayMentActivity activity;

    public PayMentActionHandler(PayMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.handleConfirm();
    }
}
