/*
 * On click, closes the pay dialog, asks for the password with a toast, and opens a password dialog
 * that is stored in the activity's payPresenter.
 */
package app.view.listener;

import android.view.View;

import app.pay.password.PasswordDialog;
import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;

/**
 * 功能：关闭支付弹窗并弹出支付密码输入框
 */
public class MobileNfcPaymentKeypadClickListener implements View.OnClickListener {

    private final MobileNFCPaymentActivity activity;

    public MobileNfcPaymentKeypadClickListener(MobileNFCPaymentActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onClick(View v) {
        this.activity.payDialog.dismiss();
        activity.showToast("请输入密码");

        //进入密码键盘
        this.activity.payPresenter = new PasswordDialog(this.activity, this.activity.moneyDisplay, this.activity.stringList, 1, this.activity.intent, 1);
        // Hides the forgot-password link, then attaches a callback bound to this activity to
        // receive the entered password.
        this.activity.payPresenter.forgetPasswordTextView.setVisibility(View.GONE);
        //支付密码输入回调
        this.activity.payPresenter.textCallback = new MobileNfcPaymentPasswordCallback(this.activity);
    }
}
