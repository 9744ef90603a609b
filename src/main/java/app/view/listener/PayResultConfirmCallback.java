/*
 * Dialog action that dismisses the pay result activity's messageDialog2 before finishing the
 * activity, so the dialog is not left open on a closing screen.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.PayResultActivity;

/**
 * 功能：关闭弹窗并关闭当前界面
 */
public class PayResultConfirmCallback implements ActionListener {

    private final PayResultActivity activity;

    public PayResultConfirmCallback(final PayResultActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onAction() {
        this.activity.messageDialog2.dismiss();
        this.activity.finish();
    }
}
