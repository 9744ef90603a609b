package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util3.PrefsHelper;
import backend.State;

/** The account screens' views as their _ViewBindings wire them, and the password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest extends BackendScreens {

    /** RegisterActivity's eye shows the password and re-checks the button, now wanting both equal. */
    @Test
    public void registerPasswordEyeWantsBothPasswordsEqual() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
        register.phoneEt.setText("13700137001");
        register.verificationEt.setText("123456");
        register.firstLoginPwd.setText("abc12345");
        register.confirmLoginPwd.setText("abc12346");
        assertTrue(register.registBtn.isEnabled());
        register.firstPwdState.performClick();
        assertTrue(register.firstLoginPwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertFalse(register.registBtn.isEnabled());
    }

    /** RegisterActivity's agreement tick, tapped once, shows the agreement withdrawn. */
    @Test
    public void theAgreementTickShowsWhetherTheUserAgrees() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
        register.iconImg.performClick();
        assertFalse(register.agreed);
        assertEquals(R.drawable.icon_gou_normal, shadowOf(register.iconImg.getDrawable()).getCreatedFromResId());
    }

    /** On LoginActivity a wrong password is refused with the server's message; the right one logs in. */
    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLogsIn() throws Exception {
        State.User user = backend.state.addUser("13700137002", "abc12345");
        PrefsHelper prefs = PrefsHelper.getInstance();
        // The screen fetches a visitor's session token as it resumes.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        settle(() -> !prefs.getString("Token", "").isEmpty());
        login.phone.setText(user.mobile);
        login.password.setText("abc99999");
        login.loginBtn.performClick();
        settle(() -> login.authCodeLinear.getVisibility() == View.VISIBLE);
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());

        login.authCode.setText("1234");
        login.password.setText("abc12345");
        login.loginBtn.performClick();
        settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertSame(user, backend.state.sessions.get(prefs.getString("Token", "")).user);
    }
}
