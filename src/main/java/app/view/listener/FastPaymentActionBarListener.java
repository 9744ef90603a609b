package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.FastPaymentActivity;

/** The quick-payment confirm screen's action bar: back leaves the payment. */
public class FastPaymentActionBarListener implements ResultCallback {
    public final FastPaymentActivity activity;

    public FastPaymentActionBarListener(FastPaymentActivity activity) {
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
