/*
 * Closes the mobile NFC payment screen when the callback's onStart fires. onFinish does nothing,
 * so only the start signal has an effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;

public class MobileNfcPaymentCloseListener implements ResultCallback {
    public final MobileNFCPaymentActivity activity;

    public MobileNfcPaymentCloseListener(MobileNFCPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        // No-op
    }
}
