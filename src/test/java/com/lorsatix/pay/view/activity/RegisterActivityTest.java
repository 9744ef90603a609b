package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import com.lorsatix.pay.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.util3.PrefsHelper;
import backend.Backend;
import backend.State;

/**
 * RegisterActivity bound by its _ViewBinding to its layout: a tap on the eye toggles the password's
 * visibility and re-checks the register button, which now wants both passwords equal.
 * <p>
 * A new merchant registers on RegisterActivity (SMS code from the backend's log), lands on the
 * home screen logged in, and then logs in on LoginActivity: a wrong password is refused with the
 * server's message, the right one logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void type(android.app.Activity screen, int id, String text) {
        ((android.widget.EditText) screen.findViewById(id)).setText(text);
    }

    static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordEyeShowsThePasswordAndWantsBothEqual() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone_et, "13700137001");
        type(register, R.id.verification_et, "123456");
        type(register, R.id.first_login_pwd, "abc12345");
        type(register, R.id.confirm_login_pwd, "abc12346");
        assertTrue(register.registBtn.isEnabled());
        click(register, R.id.first_pwd_state);
        assertTrue(register.firstLoginPwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertFalse(register.registBtn.isEnabled());
    }

    @Test
    public void registerThenLogInWithThePassword() throws Exception {
        String mobile = "13700137000";
        PrefsHelper prefs = PrefsHelper.getInstance();
        // The login screen fetches a visitor's session token as it resumes.
        Robolectric.buildActivity(LoginActivity.class).setup();
        await(() -> !prefs.getString("Token", "").isEmpty());

        Intent open = new Intent().putExtra("city", "北京市").putExtra("citycode", "110100");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        type(register, R.id.phone_et, mobile);
        click(register, R.id.verification_btn);
        await(() -> backend.state.smsCode(mobile) != null);
        type(register, R.id.verification_et, backend.state.smsCode(mobile).code);
        type(register, R.id.first_login_pwd, "abc12345");
        type(register, R.id.confirm_login_pwd, "abc12345");
        click(register, R.id.register_btn);
        await(register::isFinishing);
        State.User user = backend.state.users.get(mobile);
        assertEquals("110100", user.cityCode);
        assertEquals(mobile, prefs.getString("mobile", ""));
        assertTrue(prefs.getBoolean("isLoginSuccess", false));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(register).getNextStartedActivity());

        // On another phone: a new visitor's session, on which the password logs the user in.
        prefs.remove("Token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> !prefs.getString("Token", "").isEmpty());
        type(login, R.id.login_phone, mobile);
        type(login, R.id.login_password, "abc99999");
        click(login, R.id.login_btn);
        await(() -> login.findViewById(R.id.login_auth_code_linear).getVisibility() == View.VISIBLE);
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_auth_code, "1234");
        type(login, R.id.login_password, "abc12345");
        click(login, R.id.login_btn);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertSame(user, backend.state.sessions.get(prefs.getString("Token", "")).user);
    }
}
