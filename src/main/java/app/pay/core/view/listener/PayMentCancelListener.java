package app.pay.core.view.listener;

import com.lorsatix.pay.view.activity.PayMentActivity;

import app.net.callback.ActionListener;

/**
 * The fixed-price notice's cancel button: the price is declined and the screen closes.
 */
public class PayMentCancelListener implements ActionListener {

    public final PayMentActivity activity;

    public PayMentCancelListener(PayMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
