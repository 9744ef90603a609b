/*
 * Receives the outcome of the system biometric prompt on the gesture setting and checking screen.
 * Each event is logged under the activity's tag and reported to the user with a toast. Success
 * retargets the activity's shared intent to HomeActivity and closes the checking screen. An error
 * also shows the fingerprint-failure dialog when the gesture password is not enabled, while
 * failures and help messages are only reported.
 */
package app.view.listener;

import android.annotation.SuppressLint;
import android.hardware.biometrics.BiometricPrompt;

import app.util3.Logger;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.GestureSettingAndCheckingActivity;
import com.lorsatix.pay.view.activity.HomeActivity;

/**
 * 生物验证监听回调
 */

public class GestureBiometricCallback extends BiometricPrompt.AuthenticationCallback {

    public final GestureSettingAndCheckingActivity activity;

    public GestureBiometricCallback(GestureSettingAndCheckingActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onAuthenticationError(int errorCode,
                                      CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        Logger.log(activity.tag, "onAuthenticationError(); errorCode = "
                + errorCode + "; errString is " + errString);
        activity.showToast(activity.getString(R.string.authentication_exchange));
        // The static failure dialog is shown only when gesturePwdOpened is false; otherwise the
        // toast is the only feedback for the error.
        if (!activity.gesturePwdOpened) {
            GestureSettingAndCheckingActivity.showFingerPrintFailedDialog(activity);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        Logger.log(activity.tag, "onAuthenticationFailed();");
        // A single unmatched attempt does not end the prompt, so only a toast is shown and the
        // screen stays open for another try.
        activity.showToast(activity.getString(R.string.fingerprint_verification_failed));
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);
        Logger.log(activity.tag, "onAuthenticationHelp(); helpCode = " + helpCode + "; helpString is " + helpString);
    }

    /**
     * 验证成功时跳转到HomeActivity
     *
     * @param result BiometricPrompt.AuthenticationResult 对象
     */
    @SuppressLint("NewApi")
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        Logger.log(activity.tag, "onAuthenticationSucceeded(); result = " + result);
        activity.showToast(activity.getString(R.string.fingerprint_verification_success));
        // Retargeting the shared intent keeps any extras it already carries, so HomeActivity
        // receives them too.
        activity.intent.setClass(activity.context, HomeActivity.class);
        activity.startActivity(activity.intent);
        // finish当前验证页面
        activity.finish();
    }
}
