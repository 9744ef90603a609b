/*
 * Moves from fingerprint checking on the phone verification screen to the payment-password screen.
 * It marks the handoff with isFingerPrintVerifyFailed set to true on the shared intent.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.InputPaypwdActivity;
import com.lorsatix.pay.view.activity.VerifyPhoneNumberActivity;

/**
 * 验证手机号页面停止指纹验证并转到支付密码验证的监听器
 */
public class VerifyPhoneFingerprintListener implements ActionListener {

    public final VerifyPhoneNumberActivity activity;

    public VerifyPhoneFingerprintListener(VerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Any active listen is stopped before leaving, so fingerprint checking does not keep
        // running behind the password screen; the isListening check skips the call when nothing is
        // listening.
        if(activity.fingerprintManager.isListening()){
            activity.fingerprintManager.stopListening();
        }
        activity.intent.setClass(activity.context,InputPaypwdActivity.class);
        activity.intent.putExtra("isFingerPrintVerifyFailed",true);
        activity.startActivity(activity.intent);
    }
}
