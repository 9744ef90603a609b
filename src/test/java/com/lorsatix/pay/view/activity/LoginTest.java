package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorsatix.pay.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util3.PrefsHelper;
import backend.Backend;

/** Logging in on the login screen with mobile and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static final String MOBILE = "13900139000";
    static final String PASSWORD = "pass12345";

    Backend backend;
    LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        backend = Backend.start();
        AppDriver.register(backend, MOBILE, PASSWORD);
        login = (LoginActivity) AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // The screen asks for the user status and then a session token as it opens.
        assertTrue(AppDriver.waitFor(() -> !PrefsHelper.getInstance().getString("Token", "").isEmpty(), 10000));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    void logIn(String mobile, String password) {
        login.phone.setText(mobile);
        login.password.setText(password);
        login.loginBtn.performClick();
    }

    @Test
    public void loginOpensHomeAsTheUser() {
        logIn(MOBILE, PASSWORD);
        Intent next = AppDriver.next(15000);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isHome", false));
        assertTrue(PrefsHelper.getInstance().getBoolean("isLoginSuccess", false));
        assertEquals(MOBILE, PrefsHelper.getInstance().getString("mobile", ""));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        logIn(MOBILE, "wrong-password");

        assertTrue(AppDriver.waitFor(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(PrefsHelper.getInstance().getBoolean("isLoginSuccess", false));
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyMobileOrPasswordIsRefused() {
        logIn("", PASSWORD);
        AppDriver.idle(200);
        assertEquals("手机号格式不对,请重新输入", ShadowToast.getTextOfLatestToast());

        login.phone.setText(MOBILE);
        login.password.setText("");
        assertFalse(login.loginBtn.isEnabled());
    }
}
