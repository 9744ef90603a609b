package app.view.listener;

import app.net.callback.ActionListener;
import app.pay.presenter.PayPresenter;

import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;

/**
 * "重试" after the payment host could not be reached for the sign-in: signs in again from the
 * POS serial number, like the other sign-in buttons of the screen.
 */
public class MobileNfcRetryListener implements ActionListener {
    public final MobileNFCPaymentActivity activity;

    public MobileNfcRetryListener(MobileNFCPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.showToggle("签到中...", false);
        ((PayPresenter) activity.nfcPresenter).queryAllChannels();
    }
}
