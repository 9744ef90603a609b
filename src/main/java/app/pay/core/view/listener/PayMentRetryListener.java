package app.pay.core.view.listener;

import com.lorsatix.pay.view.activity.PayMentActivity;

import app.net.callback.ActionListener;

/**
 * The status dialog's retry button: collects again, as the confirm button does.
 */
public class PayMentRetryListener implements ActionListener {

    public final PayMentActivity activity;

    public PayMentRetryListener(PayMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.onViewClicked(activity.paymentAffirmBtn);
    }
}
