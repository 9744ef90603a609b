package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorsatix.pay.AppDriver;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.fragment.CasherFragment;
import com.lorsatix.pay.view.fragment.NewHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog2.DialogHelper;
import app.util3.PrefsHelper;
import backend.Shop;
import backend.State;

/** The app's shell: Home's banners and 收款 tiles, About's log upload, push messages, WeChat in account management, the bank-info and pay-password refusals. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest extends BackendScreens {

    /** A registered merchant logged in on the login screen; the Home it opens. */
    private static HomeActivity logInOnScreen(String mobile) throws Exception {
        PrefsHelper.instance = null;
        AppDriver.register(backend, mobile, "abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        until(() -> !PrefsHelper.getInstance().getString("Token", "").isEmpty());
        login.phone.setText(mobile);
        login.password.setText("abc12345");
        login.loginBtn.performClick();
        return (HomeActivity) AppDriver.open(AppDriver.next(15000));
    }

    @Test
    public void homeShowsTheBackendsBanners() {
        for (String name : new String[]{"开通礼", "邀请有礼"}) {
            JsonObject banner = new JsonObject();
            banner.addProperty("_id", name);
            banner.addProperty("picName", name);
            banner.addProperty("picUrl", "");
            banner.addProperty("type", 2);
            banner.addProperty("outUrl", backend.baseUrl() + "activity/" + name);
            backend.state.banners.add(banner);
        }
        try {
            Screens.logIn(backend, "13700137021");
            HomeActivity home = Screens.open(HomeActivity.class, new Intent().putExtra("isHome", true));
            NewHomeFragment page = (NewHomeFragment) home.getCurrentFragment();
            until(() -> page.bannerViews.size() == 2);
        } finally {
            backend.state.banners.clear();
        }
    }

    @Test
    public void amountsHiddenWithTheEyeStayHiddenWhenTodaysTotalsArrive() {
        Screens.logIn(backend, "13700137030");
        PrefsHelper.getInstance().putBoolean("showTodayTransaction", true);
        HomeActivity home = Screens.home();
        NewHomeFragment page = (NewHomeFragment) home.getCurrentFragment();
        page.hideMoneyBtn.performClick();
        home.sendBroadcast(new Intent(HomeActivity.ACTION_UPDATE_TODAY_TRANSACTION).setPackage(home.getPackageName())
                .putExtra("trueMoney", 12345).putExtra("count", 3));
        until(() -> page.todayTrueMoney == 12345);
        assertEquals("****", page.todayTransactionMoneyTv.getText().toString());
    }

    @Test
    public void homeLocatesOnceLocationIsGranted() {
        Screens.logIn(backend, "13700137029");
        HomeActivity home = Screens.home();
        System.setProperty("amap.location", "province=广东省;city=深圳市;latitude=22.54;longitude=113.93");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            home.onRequestPermissionsResult(102, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    new int[]{PackageManager.PERMISSION_GRANTED});
            until(() -> "深圳市".equals(PrefsHelper.getInstance().getString("city", "")));
        } finally {
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void aDebugUserUploadsTheLogFromAbout() throws Exception {
        System.setProperty("backend.debug.mobiles", "13700137022");
        try {
            logInOnScreen("13700137022");
            SettingsActivity settings = Screens.open(SettingsActivity.class, new Intent());
            settings.aboutLayout.performClick();
            AboutActivity about = Screens.follow(settings, AboutActivity.class);
            assertEquals(View.VISIBLE, about.uploadLog.getVisibility());
            java.nio.file.Files.write(new java.io.File(app.util3.CacheDirs.getRootDir(), "JiYaPay-Crash.log").toPath(), "log".getBytes());
            about.uploadLog.performClick();
            until(() -> !backend.state.logs.isEmpty());
            assertEquals(1, backend.state.logs.size());
        } finally {
            System.clearProperty("backend.debug.mobiles");
        }
    }

    @Test
    public void theCashierTabsScanTileOpensQrCollection() {
        State.User merchant = Screens.logIn(backend, "13700137023");
        Shop.of(backend.state, merchant).channels.put("", new JsonObject());
        HomeActivity home = Screens.home(merchant);
        home.bottomNavigationView.getChildAt(1).performClick(); // 收款
        CasherFragment cashier = (CasherFragment) home.getCurrentFragment();
        until(() -> cashier.casherGv.getAdapter() != null && cashier.casherGv.getAdapter().getCount() > 1);
        View scan = cashier.casherGv.getAdapter().getView(1, null, cashier.casherGv);
        assertEquals("扫码收款", Screens.texts(scan));
        scan.performClick();
        assertEquals(UnionPayQRcodeNewActivity.class.getName(), Screens.started(home).getComponent().getClassName());
    }

    @Test
    public void aWrongCardMobileIsRefusedOnTheBankInfoScreen() {
        session("13700137024", "abc12345");
        State.User user = backend.state.users.get("13700137024");
        backend.state.sessions.values().forEach(s -> s.user = null);
        user.name = "李四";
        user.idcardNum = "110101199003070011";
        JsonObject card = new JsonObject();
        card.addProperty("cardNum", "6222020000000000006");
        card.addProperty("mobile", "13700137024");
        user.cards.add(card);
        ResetLoginPasswordForgetActivity forget = Screens.open(ResetLoginPasswordForgetActivity.class,
                new Intent().putExtra("loginPwdType", "loginPwdTypeFind"));
        forget.findViewById(R.id.verify_bank_info_btn).performClick();
        ResetLoginPwdVerifyBankInfoActivity bankInfo = Screens.follow(forget, ResetLoginPwdVerifyBankInfoActivity.class);
        bankInfo.nameEt.setText("李四");
        bankInfo.idCardNumberEt.setText("110101199003070011");
        bankInfo.bankCardNumberEt.setText("6222020000000000006");
        bankInfo.mobileNumberEt.setText("13700137999");
        bankInfo.commitBankInfoBtn.performClick();
        until(() -> "信息与账户不符".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(bankInfo.loadingDialog); // the screen is free again
    }

    @Test
    public void aPushMessageForTheLoggedInUserShowsOnTheScreen() throws Exception {
        HomeActivity home = logInOnScreen("13700137025");
        State.User user = backend.state.users.get("13700137025");
        Intent push = new Intent("com.baidu.android.pushservice.action.RECEIVE").setPackage(home.getPackageName())
                .putExtra("method", "method_message")
                .putExtra("message_string", "{\"title\":\"到账通知\",\"description\":\"您有一笔收款已到账\",\"custom_content\":"
                        + "{\"msgType\":\"1\",\"uid\":\"" + user.uid + "\",\"pushMsgId\":\"m-25\"}}");
        home.sendBroadcast(push);
        until(() -> backend.state.pushAcks.contains(user.uid + " m-25"));
        until(() -> DialogHelper.CountdownBuilder.dialog != null && DialogHelper.CountdownBuilder.dialog.isShowing()
                && "您有一笔收款已到账".equals(DialogHelper.holder.messageView.getText().toString()));
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(LoginActivity.class.getName(), String.valueOf(started.getComponent()));
        }
    }

    @Test
    public void aConfirmedPushMessageIsMarkedRead() throws Exception {
        HomeActivity home = logInOnScreen("13700137031");
        State.User user = backend.state.users.get("13700137031");
        home.sendBroadcast(new Intent("com.baidu.android.pushservice.action.RECEIVE").setPackage(home.getPackageName())
                .putExtra("method", "method_message")
                .putExtra("message_string", "{\"title\":\"到账通知\",\"description\":\"您有一笔收款已到账\",\"custom_content\":"
                        + "{\"msgType\":\"1\",\"uid\":\"" + user.uid + "\",\"pushMsgId\":\"m-31\"}}"));
        until(() -> DialogHelper.CountdownBuilder.dialog != null && DialogHelper.CountdownBuilder.dialog.isShowing());
        DialogHelper.holder.countdownView.performClick(); // 确定
        until(() -> user.readNotices.contains("m-31"));
    }

    @Test
    public void theWechatRowShowsInAccountManagementAfterLogin() throws Exception {
        backend.state.config.addProperty("wxAppid", "wx-app");
        try {
            logInOnScreen("13700137026");
            AcountManageActivity accounts = Screens.open(AcountManageActivity.class, new Intent());
            assertEquals(View.VISIBLE, accounts.wechatInfoLayout.getVisibility());
        } finally {
            backend.state.config.addProperty("wxAppid", "");
        }
    }

    @Test
    public void aRefusedPayPasswordClearsTheKeypad() {
        State.User user = Screens.logIn(backend, "13700137027");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "123", "12/28");
        CollectMoneyActivity collect = QuickPayJobTest.quickTile(backend, user);
        user.payPwd = "246802"; // not the one the user types
        until(() -> collect.creditCardTv.getText().toString().contains("尾号"));
        collect.moneyEt.setText("500");
        collect.nextBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick(); // open the card for quick pay
        until(() -> collect.jhv3YlkjStatus == 1);
        collect.nextBtn.performClick();
        InputPaypwdNewActivity password = QuickPayJobTest.entersSmsCodeAndPassword(backend, collect, "13800002222");
        until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", password.payDialog.passwordEdit.getText().toString());
    }
}
