package app.view.listener;

import app.net.callback.TextCallback;
import app.pay.presenter.PayState;

import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;

/**
 * The card's transaction PIN typed into the password dialog of a phone-NFC payment: the waiting
 * trade (PayState.onInputPin) goes on with it, and the dialog closes.
 */
public class MobileNfcPaymentPasswordCallback implements TextCallback {
    public final MobileNFCPaymentActivity activity;

    public MobileNfcPaymentPasswordCallback(MobileNFCPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String text) {
        PayState.pin = text;
        PayState.mode = PayState.MODE_PIN;
        // Confirmed before the dialog closes, so its dismissal no longer counts as dropping.
        PayState.confirmed = true;
        activity.payPresenter.dialog.dismiss();
    }
}
