/*
 * Callback that closes the payment method screen on onStart. onFinish does nothing, so only
 * onStart has an effect.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.TheMethodOfPaymentActivity;

import app.net.callback.ResultCallback;

public class TheMethodOfPaymentFinishListener implements ResultCallback {
    public final TheMethodOfPaymentActivity activity;

    public TheMethodOfPaymentFinishListener(TheMethodOfPaymentActivity activity) {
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
