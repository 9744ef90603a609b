/*
 * Sends the phone verification screen on to payment-password entry. It ends any running
 * fingerprint listen and sets isFingerPrintVerifyFailed to true on the shared intent.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.InputPaypwdActivity;
import com.lorsatix.pay.view.activity.VerifyPhoneNumberActivity;

/**
 *验证手机号页面使用密码验证监听器
 */
public class VerifyPhoneRetryPaypwdListener implements ActionListener {

    public final VerifyPhoneNumberActivity activity;

    public VerifyPhoneRetryPaypwdListener(VerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The check avoids stopping a listen that is not running, and stopping an active one keeps
        // it from continuing after the screen changes.
        if(activity.fingerprintManager.isListening()){
            activity.fingerprintManager.stopListening();
        }
        activity.intent.setClass(activity.context,InputPaypwdActivity.class);
        // The shared intent keeps its earlier extras, so the password screen receives those as
        // well as this flag.
        activity.intent.putExtra("isFingerPrintVerifyFailed",true);
        activity.startActivity(activity.intent);
    }
}
