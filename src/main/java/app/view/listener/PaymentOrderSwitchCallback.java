/*
 * onStart saves the order, using the auto switch button's checked state at that moment, and exits;
 * onFinish does nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.PaymentOrderActivity;

public class PaymentOrderSwitchCallback implements ResultCallback {
    private final PaymentOrderActivity activity;

    public PaymentOrderSwitchCallback(PaymentOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.saveOrderAndExit(activity.autoSwitchBtn.isChecked());
    }

    @Override
    public void onFinish() {
    }
}
