package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
    public void aForgottenLoginPasswordIsAuthorisedWithTheBankCardHoldersDetails() throws Exception {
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
        // Its save stops at LoginPwdCallback's update for a logged-in user (README).
        assertEquals(user.mobile, backend.state.tmpAuths.get(newPwd.tmpAuth).mobile);
    }

    @Test
    public void theMobileShownInTheSettingsIsChangedToANewNumber() throws Exception {
        State.User user = Screens.logIn(backend, "13700137233");
        new app.util3.AppInitializer(RuntimeEnvironment.getApplication()).saveUser("13700137233", "", "", "", "");
        SettingsActivity settings = Screens.open(SettingsActivity.class, new Intent());
        settings.mobileLayout.performClick();
        ActivityController<MobileInfoActivity> info = Robolectric.buildActivity(MobileInfoActivity.class, Screens.started(settings)).setup();
        assertEquals("137****7233", info.get().mobileNumberTv.getText().toString());
        info.get().findViewById(R.id.modifyMobileNumberBtn).performClick();
        ModifyMobileNumberActivity modify = Screens.follow(info.get(), ModifyMobileNumberActivity.class);
        modify.newMobileNumberEt.setText("13600136233");
        modify.verifyCodeBtn.performClick();
        Screens.until(() -> backend.state.smsCode("13600136233") != null);
        modify.verifyNumberEt.setText(backend.state.smsCode("13600136233").code);
        modify.findViewById(R.id.save_mobile_btn).performClick();
        Screens.until(() -> "13600136233".equals(user.mobile)
                && "13600136233".equals(app.util3.PrefsHelper.getInstance().getString("mobile", ""))); // the reply handled
        info.pause().resume();
        assertEquals("136****6233", info.get().mobileNumberTv.getText().toString());
    }

    /** Without a verified identity 更换手机号 shows the warning and opens nothing. */
    @Test
    public void anUnverifiedUserIsWarnedInsteadOfChangingTheMobile() {
        Screens.logIn(backend, "13700137234");
        PrefsHelper.getInstance().putInt("idCardStatus", 0);
        MobileInfoActivity info = Screens.open(MobileInfoActivity.class, new Intent());
        info.findViewById(R.id.modifyMobileNumberBtn).performClick();
        assertNull(shadowOf(info).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未进行身份认证"));
    }

    @Test
    public void theGesturePasswordIsTurnedOnInTheSafetySettings() throws Exception {
        Screens.logIn(backend, "13700137234");
        SettingsActivity settings = Screens.open(SettingsActivity.class, new Intent());
        settings.safeSettingLayout.performClick();
        SafeSettingActivity safe = Screens.follow(settings, SafeSettingActivity.class);
        assertEquals(View.GONE, safe.modifyGesturePwdLayout.getVisibility());
        safe.gesturePwdStatusSwitch.performClick();
        Intent started = Screens.started(safe);
        GestureSettingAndCheckingActivity gesture = Screens.open(GestureSettingAndCheckingActivity.class, started);
        gesture.patternLockView.layout(0, 0, 900, 900);
        GestureSettingTest.draw(gesture.patternLockView, 0, 4, 8, 5);
        GestureSettingTest.draw(gesture.patternLockView, 0, 4, 8, 5);
        Screens.giveResult(gesture, safe, started);
        assertEquals(true, PrefsHelper.getInstance().getBoolean("gesturePwdOpened", false));
        assertEquals(true, safe.gesturePwdStatusSwitch.isChecked());
        assertEquals(View.VISIBLE, safe.modifyGesturePwdLayout.getVisibility());
    }

    @Test
    public void anotherStoredAccountIsSwitchedToWithItsPassword() throws Exception {
        Screens.logIn(backend, "13700137235");
        backend.state.addUser("13700137236", "other123");
        app.util3.AppInitializer accounts = new app.util3.AppInitializer(RuntimeEnvironment.getApplication());
        for (String mobile : new String[]{"13700137235", "13700137236"}) {
            GetUserInfo.DataBean row = new GetUserInfo.DataBean();
            row.setMobile(mobile);
            accounts.saveUserInfo(row, mobile, mobile.endsWith("5") ? "abc12345" : "other123", "", 0, "", "", "", "");
        }
        AcountManageActivity manage = Screens.open(AcountManageActivity.class, new Intent());
        manage.acountSwitchLayout.performClick();
        SwitchAccountActivity switcher = Screens.follow(manage, SwitchAccountActivity.class);
        assertEquals(2, switcher.accountLv.getAdapter().getCount());
        int other = "13700137236".equals(switcher.accountList.get(0).getMobile()) ? 0 : 1;
        switcher.accountLv.performItemClick(null, other, other);
        Intent home = Screens.started(switcher);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("13700137236", PrefsHelper.getInstance().getString("mobile", ""));
        assertEquals(true, backend.state.sessions.values().stream().anyMatch(s -> s.user != null && "13700137236".equals(s.user.mobile)));
    }
}
