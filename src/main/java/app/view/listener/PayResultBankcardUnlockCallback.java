/*
 * Dialog action that reuses the pay result activity's intent to open the bankcard unlock screen
 * and then finishes the pay result screen.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.BankcardUnlockActivity;
import com.lorsatix.pay.view.activity.PayResultActivity;

/**
 * 功能：跳转至银行卡解锁界面并关闭当前界面
 */
public class PayResultBankcardUnlockCallback implements ActionListener {

    private final PayResultActivity activity;

    public PayResultBankcardUnlockCallback(final PayResultActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onAction() {
        this.activity.intent.setClass(this.activity.context, BankcardUnlockActivity.class);
        this.activity.startActivity(this.activity.intent);
        // Finishing after startActivity removes the result screen from the back stack.
        this.activity.finish();
    }
}
