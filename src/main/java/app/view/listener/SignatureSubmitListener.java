/*
 * Binds the device's Bluetooth MAC address after signing. It posts the loading toggle to the UI
 * thread, then passes the device serial number, MAC address and business channel id to the payment
 * presenter.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.PayPresenter;

import com.lorsatix.pay.view.activity.SignatureTwoActivity;

public class SignatureSubmitListener implements ActionListener {
    public final SignatureTwoActivity activity;

    public SignatureSubmitListener(SignatureTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // runOnUiThread keeps the view change on the main thread, whichever thread calls onAction.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToggle("", false);
            }
        });
        PayCallbackL paymentPresenter = activity.paymentPresenter;
        String deviceSn = activity.deviceSn;
        String btMacAddress = activity.btMacAddress;
        String busChannelId = activity.busChannelId;
        ((PayPresenter) paymentPresenter).bindMacAddress(deviceSn, btMacAddress, busChannelId);
    }
}
