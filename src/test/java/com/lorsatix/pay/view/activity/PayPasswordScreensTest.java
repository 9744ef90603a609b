package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.EditText;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.SixPwdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** The pay password: set the first time, then changed with the old one. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordScreensTest extends BackendScreens {

    static void type(SixPwdView view, String digits) {
        ((EditText) view.findViewById(R.id.id_et_input)).setText(digits);
    }

    @Test
    public void theFirstPayPasswordIsEnteredTwiceAndSet() throws Exception {
        State.User user = session("13700137002", "pwd12345");
        SetPayPwdActivity first = Robolectric.buildActivity(SetPayPwdActivity.class,
                new Intent().putExtra("from", 5)).setup().get();
        type(first.payPwd, "246810");
        Intent next = shadowOf(first).getNextStartedActivity();
        ConfirmPayPwdActivity confirm = Robolectric.buildActivity(ConfirmPayPwdActivity.class, next).setup().get();
        type(confirm.payPwdAgain, "246811");
        assertEquals(false, confirm.completeBtn.isEnabled());
        type(confirm.payPwdAgain, "246810");
        confirm.completeBtn.performClick();
        settle(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals("246810", user.payPwd);
        assertEquals(PasswordSettingActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(confirm).getNextStartedActivity()); // opened once
    }

    @Test
    public void theOldPayPasswordAllowsANewOne() throws Exception {
        State.User user = session("13700137003", "pwd12345");
        user.payPwd = "135790";
        user.payPwdStatus = 1;
        ResetPayPasswordRememberActivity remember =
                Robolectric.buildActivity(ResetPayPasswordRememberActivity.class, new Intent()).setup().get();
        type(remember.payPwd, "135790");
        settle(() -> shadowOf(remember).peekNextStartedActivity() != null);
        ResetPayPasswordNewPwdActivity newPwd = Robolectric.buildActivity(ResetPayPasswordNewPwdActivity.class,
                shadowOf(remember).getNextStartedActivity()).setup().get();
        type(newPwd.newPayPwd, "975310");
        ResetPayPasswordNewPwdAgainActivity again = Robolectric.buildActivity(ResetPayPasswordNewPwdAgainActivity.class,
                shadowOf(newPwd).getNextStartedActivity()).setup().get();
        type(again.inputPwdAgain, "975310");
        again.nextStepBtn.performClick();
        settle(() -> "975310".equals(user.payPwd));
        assertEquals("975310", user.payPwd);
    }

    @Test
    public void fingerprintPaymentIsTurnedOnWithARecognisedFinger() throws Exception {
        State.User user = session("13700137014", "pwd12345");
        user.payPwd = "135790";
        user.payPwdStatus = 1;
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        PaymentSettingActivity settings = Robolectric.buildActivity(PaymentSettingActivity.class, new Intent()).setup().get();
        settle(() -> settings.fingerprintManager != null);
        settings.fingerPrintLayout.performClick();
        FingerPrintSettingActivity fingerprint = Screens.follow(settings, FingerPrintSettingActivity.class);
        fingerprint.fingerBtn.performClick();
        sensor.authenticationSucceeds();
        PaypwdAuthenticateActivity confirm = Screens.follow(fingerprint, PaypwdAuthenticateActivity.class);
        type((SixPwdView) confirm.findViewById(R.id.pwd_view), "135790");
        confirm.nextStepBtn.performClick();
        PaymentSettingActivity after = Screens.follow(confirm, PaymentSettingActivity.class);
        assertEquals(after.getString(R.string.with_on), after.fingerPrintStatusTv.getText().toString());
    }

    @Test
    public void aWrongPayPasswordLeavesFingerprintPaymentOff() throws Exception {
        State.User user = session("13700137016", "pwd12345");
        user.payPwd = "135790";
        user.payPwdStatus = 1;
        PaypwdAuthenticateActivity confirm = Robolectric.buildActivity(PaypwdAuthenticateActivity.class, new Intent()).setup().get();
        type((SixPwdView) confirm.findViewById(R.id.pwd_view), "135791");
        confirm.nextStepBtn.performClick();
        settle(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals(false, app.util3.PrefsHelper.getInstance().getBoolean("fingerPrintPaymentOpened", false));
    }
}
