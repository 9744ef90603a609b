/*
 * Callback that closes ResetLoginPwdVerifyBankInfoActivity as soon as onStart fires; the onFinish
 * method is empty, so it takes no action at all.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ResetLoginPwdVerifyBankInfoActivity;

public class ResetPwdVerifyFinishListener implements ResultCallback {
    public final ResetLoginPwdVerifyBankInfoActivity activity;

    public ResetPwdVerifyFinishListener(ResetLoginPwdVerifyBankInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
    }
}
