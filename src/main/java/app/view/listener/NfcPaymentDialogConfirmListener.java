package app.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;

import app.pay.presenter.PayState;

public class NfcPaymentDialogConfirmListener implements View.OnClickListener {
    private final MobileNFCPaymentActivity activity;

    public NfcPaymentDialogConfirmListener(MobileNFCPaymentActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        // Sets the shared static PayState, confirmed without a PIN, before the dialog is dismissed.
        PayState.confirmed = true;
        PayState.mode = PayState.MODE_NO_PIN;
        this.activity.payDialog.dismiss();
    }
}
