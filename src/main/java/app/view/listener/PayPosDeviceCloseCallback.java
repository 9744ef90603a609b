/*
 * Dialog action that finishes the POS device payment activity whenever its button is pressed, with
 * no other effect.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.PayPOSDeviceActivity;

/**
 * 功能：弹窗回调，关闭当前界面
 */
public class PayPosDeviceCloseCallback implements ActionListener {

    private final PayPOSDeviceActivity activity;

    public PayPosDeviceCloseCallback(final PayPOSDeviceActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onAction() {
        this.activity.finish();
    }
}
