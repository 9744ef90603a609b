/*
 * When its action fires, shows a sign-in progress message on the UI thread. It then asks the
 * activity's NFC presenter to query all channels; the presenter must be a PayPresenter, or the
 * cast throws.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import app.pay.presenter.PayPresenter;
import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;

public class NfcSignInListener implements ActionListener {

    public final MobileNFCPaymentActivity activity;

    public NfcSignInListener(MobileNFCPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToggle("签到中...", false);
            }
        });
        ((PayPresenter) activity.nfcPresenter).queryAllChannels();
    }
}
