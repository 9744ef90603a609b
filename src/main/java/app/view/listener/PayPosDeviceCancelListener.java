/*
 * Result callback whose start hook asks, through the activity's requestExit helper, for
 * confirmation before leaving the POS device address form. The finish hook is empty.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.PayPOSDeviceActivity;

public class PayPosDeviceCancelListener implements ResultCallback {

    public final PayPOSDeviceActivity activity;

    public PayPosDeviceCancelListener(PayPOSDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        PayPOSDeviceActivity.requestExit(this.activity, "中断填写收货地址将无法收到POS设备，是否确认中断操作");
    }

    @Override
    public void onFinish() {
    }
}
