package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** Registration and the login password, typed and clicked on their screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends BackendScreens {

    @Test
    public void aNewMerchantRegistersWithTheSmsCodeAndReachesHome() throws Exception {
        session(null, null);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("citycode", "110100")).setup().get();
        activity.phoneEt.setText("13700137000");
        activity.verificationBtn.performClick();
        settle(() -> backend.state.smsCode("13700137000") != null);
        activity.verificationEt.setText(backend.state.smsCode("13700137000").code);
        activity.firstLoginPwd.setText("abc12345");
        activity.confirmLoginPwd.setText("abc12345");
        activity.registBtn.performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("abc12345", backend.state.users.get("13700137000").loginPwd);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A registration the backend refuses shows its message and takes the loading indicator down. */
    @Test
    public void aRefusedRegistrationFreesTheScreen() throws Exception {
        session(null, null);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
        activity.phoneEt.setText("13700137010");
        activity.verificationEt.setText("000000");
        activity.firstLoginPwd.setText("abc12345");
        activity.confirmLoginPwd.setText("abc12345");
        activity.registBtn.performClick();
        settle(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(activity.loadingDialog);
    }

    @Test
    public void aForgottenLoginPasswordNeedsTheSmsCodeAndTheIdNumber() throws Exception {
        State.User user = session("13700137005", "old12345");
        backend.state.sessions.values().forEach(s -> s.user = null);
        user.idcardStatus = 1;
        user.idcardNum = "11010119900307001X";
        ResetLoginPasswordForgetActivity forget = Robolectric.buildActivity(ResetLoginPasswordForgetActivity.class,
                new Intent().putExtra("loginPwdType", "loginPwdTypeFind")).setup().get();
        forget.resendBtn.performClick();
        settle(() -> backend.state.smsCode("13700137005") != null);
        forget.verifyCodeEt.setText(backend.state.smsCode("13700137005").code);
        forget.nextStepBtn.performClick();
        settle(() -> shadowOf(forget).peekNextStartedActivity() != null);
        ResetLoginPasswordForgetVerifyActivity verify = Robolectric.buildActivity(ResetLoginPasswordForgetVerifyActivity.class,
                shadowOf(forget).getNextStartedActivity()).setup().get();
        verify.cardIdEt.setText("110101199003070028");
        verify.nextStepBtn.performClick();
        settle(() -> false, 40);
        assertEquals(null, shadowOf(verify).peekNextStartedActivity());
        verify.cardIdEt.setText("11010119900307001X");
        verify.nextStepBtn.performClick();
        settle(() -> shadowOf(verify).peekNextStartedActivity() != null);
        ResetLoginPasswordNewPwdActivity newPwd = Robolectric.buildActivity(ResetLoginPasswordNewPwdActivity.class,
                shadowOf(verify).getNextStartedActivity()).setup().get();
        newPwd.newLoginPwd.setText("new12345");
        newPwd.confirmLoginEt.setText("new12345");
        newPwd.saveLoginPwd.performClick();
        settle(() -> "new12345".equals(user.loginPwd));
        assertEquals("new12345", user.loginPwd);
    }

    @Test
    public void theBoundMobileMovesToANewNumberWithItsCode() throws Exception {
        State.User user = session("13700137006", "pwd12345");
        new app.util3.AppInitializer(org.robolectric.RuntimeEnvironment.getApplication()).saveUser("13700137006", "", "", "", "");
        ModifyMobileNumberActivity activity =
                Robolectric.buildActivity(ModifyMobileNumberActivity.class, new Intent()).setup().get();
        activity.newMobileNumberEt.setText("13600136006");
        activity.verifyCodeBtn.performClick();
        settle(() -> backend.state.smsCode("13600136006") != null);
        activity.verifyNumberEt.setText(backend.state.smsCode("13600136006").code);
        activity.findViewById(com.lorsatix.pay.R.id.save_mobile_btn).performClick();
        settle(() -> activity.noticeDialog.isShowing());
        assertEquals("13600136006", user.mobile);
        assertEquals("13600136006", app.util3.PrefsHelper.getInstance().getString("mobile", ""));
        assertTrue(activity.userDbHelper.isUserExist("13600136006"));
    }

    @Test
    public void theBoundWechatIsUnbound() throws Exception {
        State.User user = session("13700137009", "pwd12345");
        user.openId = "wx-open-9";
        app.util3.PrefsHelper.getInstance().put("wechat_app_id", "wx-app");
        app.util3.PrefsHelper.getInstance().putBoolean("wechat_login", true);
        AcountManageActivity activity = Robolectric.buildActivity(AcountManageActivity.class, new Intent()).setup().get();
        TappableRowsTest.tap(activity, activity.wechatInfoLayout, "微信");
        activity.unbindDialog.holder.messageView.performClick();
        settle(() -> !activity.wechatLoggedIn);
        assertEquals("", user.openId);
        assertEquals(false, app.util3.PrefsHelper.getInstance().getBoolean("wechat_login", true));
    }

    @Test
    public void loggingOutEndsTheSession() throws Exception {
        State.User user = session("13700137007", "pwd12345");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup().get();
        activity.loginOutBtn.performClick();
        activity.logoutDialog.holder.messageView.performClick();
        settle(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(backend.state.sessions.values().stream().noneMatch(s -> s.user == user));
    }

    @Test
    public void theOldLoginPasswordIsCheckedForANewOne() throws Exception {
        session("13700137001", "old12345");
        ResetLoginPasswordRememberActivity remember =
                Robolectric.buildActivity(ResetLoginPasswordRememberActivity.class, new Intent()).setup().get();
        remember.loginPwdEt.setText("old12345");
        remember.nextStepBtn.performClick();
        settle(() -> shadowOf(remember).peekNextStartedActivity() != null);
        Intent next = shadowOf(remember).getNextStartedActivity();
        ResetLoginPasswordNewPwdActivity newPwd =
                Robolectric.buildActivity(ResetLoginPasswordNewPwdActivity.class, next).setup().get();
        // Its save stops at LoginPwdCallback's update for a logged-in user (README).
        assertEquals("13700137001", backend.state.tmpAuths.get(newPwd.tmpAuth).mobile);
    }

    @Test
    public void aNewWechatUserBindsAMobileAndSetsTheLoginPassword() throws Exception {
        session(null, null);
        // The WeChat app (its own signature), whose authorisation screen answers with the user.
        PackageInfo wechatApp = new PackageInfo();
        wechatApp.packageName = "com.tencent.mm";
        wechatApp.signatures = new Signature[]{new Signature("30820001")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechatApp);
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wechat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wechat, launcher);
        System.setProperty("amap.location", "province=广东省;city=深圳市;citycode=0755;adcode=440305");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        app.util3.PrefsHelper.getInstance().put("wechat_app_id", "wx-app"); // the third-party row shows only with one
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        assertTrue(login.findViewById(R.id.login_wechat).isShown());
        login.findViewById(R.id.login_wechat).performClick();
        login.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult auth = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(auth.intent, Activity.RESULT_OK, new Intent().putExtra("openid", "wx-open-12")
                .putExtra("unionid", "wx-union-12").putExtra("access_token", "wx-token").putExtra("name", "微信用户"));
        settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindMobileNumberActivity bind = Robolectric.buildActivity(BindMobileNumberActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        bind.mobileEt.setText("13700137012");
        bind.timeBtn.performClick();
        settle(() -> backend.state.smsCode("13700137012") != null && bind.codeRequested); // and the reply has come
        bind.verifyCodeEt.setText(backend.state.smsCode("13700137012").code);
        bind.loginBtn.performClick();
        ResetLoginPasswordNewPwdActivity newPwd = Robolectric.buildActivity(ResetLoginPasswordNewPwdActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        newPwd.newLoginPwd.setText("abc12345");
        newPwd.confirmLoginEt.setText("abc12345");
        newPwd.saveLoginPwd.performClick();
        settle(() -> backend.state.users.containsKey("13700137012"));
        State.User user = backend.state.users.get("13700137012");
        assertEquals("abc12345", user.loginPwd);
        assertEquals("wx-open-12", user.openId);
        assertEquals("440300", user.cityCode); // 深圳, as the city lookup on the bind screen found it
    }

    @Test
    public void aboutShowsTheVersionAndADebugUserUploadsTheLog() throws Exception {
        session("13700137015", "pwd12345");
        app.util3.PrefsHelper.getInstance().putBoolean("isDebug", true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup().get();
        settings.aboutLayout.performClick();
        AboutActivity about = Screens.follow(settings, AboutActivity.class);
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        assertTrue(about.appInfoTv.getText().toString().endsWith(version));
        java.io.File log = new java.io.File(app.util3.CacheDirs.getRootDir(), "JiYaPay-Crash.log");
        java.nio.file.Files.write(log.toPath(), "FATAL EXCEPTION: main".getBytes());
        about.uploadLog.performClick();
        settle(() -> !log.exists());
        assertEquals(1, backend.state.logs.size());
        assertTrue(backend.state.logs.get(0).contains("FATAL EXCEPTION: main"));
        assertTrue(!log.exists());
    }

    @Test
    public void theLogUploadLeavesAboutFreeWhileTheServerIsSlow() throws Exception {
        session("13700137016", "pwd12345");
        app.util3.PrefsHelper.getInstance().putBoolean("isDebug", true);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent()).setup().get();
        java.io.File log = new java.io.File(app.util3.CacheDirs.getRootDir(), "JiYaPay-Crash.log");
        java.nio.file.Files.write(log.toPath(), "slow".getBytes());
        int logs = backend.state.logs.size();
        java.util.concurrent.CountDownLatch answered = new java.util.concurrent.CountDownLatch(1);
        java.net.ProxySelector direct = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() { // the network holds the upload until let go
            @Override
            public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                try {
                    if (uri.getPath().equals(java.net.URI.create(app.api.ApiUrls.UPLOAD_LOG_URL).getPath())) {
                        answered.await(5, java.util.concurrent.TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return direct.select(uri);
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
        try {
            about.uploadLog.performClick();
            assertEquals(logs, backend.state.logs.size()); // the tap came back before the server answered
            answered.countDown();
            settle(() -> !log.exists());
        } finally {
            java.net.ProxySelector.setDefault(direct);
        }
        assertEquals(logs + 1, backend.state.logs.size());
    }
}
