/*
 * Sign-in action for the phone NFC payment screen: posts a progress message to the UI thread, then
 * asks the presenter to query all channels.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;

import app.pay.presenter.PayPresenter;
import app.net.callback.ActionListener;

public class MobileNfcSignInListener implements ActionListener {

    public final MobileNFCPaymentActivity activity;

    public MobileNfcSignInListener(MobileNFCPaymentActivity activity) {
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
            // The cast expects nfcPresenter to be a PayPresenter; any other type throws
            // ClassCastException.
            PayPresenter payPresenter = (PayPresenter) activity.nfcPresenter;
            payPresenter.queryAllChannels();
    }
}
