/*
 * Dismisses the activity's alert dialog and then closes the NFC payment screen, so the dialog does
 * not outlive the finishing window.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;

public class MobileNfcCloseCallback implements ActionListener {
    private final MobileNFCPaymentActivity activity;

    public MobileNfcCloseCallback(MobileNFCPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.alertDialog.dismiss();
        activity.finish();
    }
}
