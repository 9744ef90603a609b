/*
 * Confirm action for the phone NFC payment screen that only dismisses the activity's alert dialog,
 * leaving the screen itself open.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;

import app.net.callback.ActionListener;

public class MobileNfcPaymentConfirmListener implements ActionListener {

    public final MobileNFCPaymentActivity activity;

    public MobileNfcPaymentConfirmListener(MobileNFCPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.alertDialog.dismiss();
    }
}
