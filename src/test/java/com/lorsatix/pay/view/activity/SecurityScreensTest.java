package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util3.PrefsHelper;
import backend.State;

/** The password and account-security jobs, each from the settings screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class SecurityScreensTest extends BackendScreens {

    @Test
    public void aForgottenPayPasswordIsResetWithTheSmsCodeAndTheIdNumber() throws Exception {
        State.User user = Screens.logIn(backend, "13700137231");
        user.payPwd = "135790";
        user.payPwdStatus = 1;
        PrefsHelper.getInstance().putInt("bankCardStatus", 1);
        PrefsHelper.getInstance().putInt("bankCreditCardStatus", 1);
        PrefsHelper.getInstance().putInt("payPwdStatus", 1);
        SettingsActivity settings = Screens.open(SettingsActivity.class, new Intent());
        settings.pwdSettingLayout.performClick();
        PasswordSettingActivity passwords = Screens.follow(settings, PasswordSettingActivity.class);
        passwords.resetPayPwdLayout.performClick();
        ResetPayPasswordActivity reset = Screens.follow(passwords, ResetPayPasswordActivity.class);
        assertEquals(true, reset.acountTv.getText().toString().contains("137****7231"));
        reset.forgetBtn.performClick();
        ResetPayPasswordForgetActivity forget = Screens.follow(reset, ResetPayPasswordForgetActivity.class);
        forget.resendBtn.performClick();
        Screens.until(() -> backend.state.smsCode("13700137231") != null);
        forget.verifyCodeEt.setText(backend.state.smsCode("13700137231").code);
        forget.nextStepBtn.performClick();
        ResetPayPasswordForgetVerifyActivity verify = Screens.follow(forget, ResetPayPasswordForgetVerifyActivity.class);
        verify.cardIdEt.setText(user.idcardNum);
        verify.nextStepBtn.performClick();
        ResetPayPasswordNewPwdActivity newPwd = Screens.follow(verify, ResetPayPasswordNewPwdActivity.class);
        PayPasswordScreensTest.type(newPwd.newPayPwd, "864200");
        ResetPayPasswordNewPwdAgainActivity again = Screens.follow(newPwd, ResetPayPasswordNewPwdAgainActivity.class);
        PayPasswordScreensTest.type(again.inputPwdAgain, "864200");
        again.nextStepBtn.performClick();
        Screens.until(() -> "864200".equals(user.payPwd));
        assertEquals("864200", user.payPwd);
    }

    @Test
    public void aForgottenLoginPasswordIsResetWithTheBankCardHoldersDetails() throws Exception {
        State.User user = Screens.logIn(backend, "13700137232");
        backend.state.bindCard(user, "6222020200112233445", "13900139232", "", "");
        SettingsActivity settings = Screens.open(SettingsActivity.class, new Intent());
        settings.pwdSettingLayout.performClick();
        PasswordSettingActivity passwords = Screens.follow(settings, PasswordSettingActivity.class);
        passwords.resetLoginPwdLayout.performClick();
        ResetLoginPasswordActivity reset = Screens.follow(passwords, ResetLoginPasswordActivity.class);
        assertEquals(true, reset.acountTv.getText().toString().contains("137****7232"));
        reset.forgetBtn.performClick();
        ResetLoginPasswordForgetActivity forget = Screens.follow(reset, ResetLoginPasswordForgetActivity.class);
        forget.findViewById(com.lorsatix.pay.R.id.verify_bank_info_btn).performClick();
        ResetLoginPwdVerifyBankInfoActivity bankInfo = Screens.follow(forget, ResetLoginPwdVerifyBankInfoActivity.class);
        bankInfo.nameEt.setText(user.name);
        bankInfo.idCardNumberEt.setText(user.idcardNum);
        bankInfo.bankCardNumberEt.setText("6222020200112233445");
        bankInfo.mobileNumberEt.setText("13900139232");
        bankInfo.commitBankInfoBtn.performClick();
        ResetLoginPasswordNewPwdActivity newPwd = Screens.follow(bankInfo, ResetLoginPasswordNewPwdActivity.class);
        newPwd.newLoginPwd.setText("new12345");
        newPwd.confirmLoginEt.setText("new12345");
        newPwd.saveLoginPwd.performClick();
        Screens.until(() -> "new12345".equals(user.loginPwd));
        assertEquals("new12345", user.loginPwd);
    }
}
