/*
 * Finishes the payment setting activity when onStart is called; onFinish is empty, so only the
 * start signal has any effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.PaymentSettingActivity;

public class PaymentSettingListener implements ResultCallback {

    public final PaymentSettingActivity activity;

    public PaymentSettingListener(PaymentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {

    }
}
