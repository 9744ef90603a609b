package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util3.PrefsHelper;
import backend.Shop;
import backend.State;

/**
 * Home's function dispatch (onFunctionClick), which the home page's and the Mine tab's tiles and
 * banners call with a function number: each number opens its screen (after the backend's reply, or
 * the offer dialog's button, where it asks first), and the gate before it sends a user who is logged
 * out, unverified or without a bank card elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFunctionsTest extends BackendScreens {

    /** Function number (as the tiles hand it on; their funtionID in brackets), the dialog button to tap first, the screen. */
    private static final Object[][] FUNCTIONS = {
            {1, null, CollectMoneyActivity.class},          // head 快捷收款 (3): register status first
            {2, null, UnionPayQRcodeNewActivity.class},     // head 扫码收款 (2): register status, no QR display bound
            {3, null, MyTransactionRecordActivity.class},   // body 交易记录 (4), Mine 交易记录 (5)
            {4, null, MyBalanceActivity.class},             // body 我的余额 (3), Mine 我的余额 (1)
            {5, null, MyRateActivity.class},                // Mine 我的费率 (2)
            {6, null, MyNewLimitActivity.class},            // Mine (3)
            {7, null, MyBankcardActivity.class},            // body 我的银行卡 (5), Mine 我的银行卡 (4)
            {8, null, BankcardUnlockActivity.class},        // Mine (10)
            {9, null, HelpAndFeedbackActivity.class},       // Mine 帮助中心 (7)
            {10, null, MessageListActivity.class},          // Mine messages
            {11, "立即购买", PayPOSDeviceActivity.class},    // Mine (6): not a member yet, the offer first
            {12, "立即购买", PayPOSDeviceActivity.class},    // head 刷卡收款 (1): likewise
            {13, null, SettingsActivity.class},             // Mine settings icon
            {14, null, IdentityInfoActivity.class},         // Mine identity icon, verified
            {15, null, CollectionRecordActivity.class},     // home: today's amount
            {16, null, CouponListActivity.class},           // Mine grid (8)
            {17, null, PayMentActivity.class},              // body (2): register status first
            {18, null, PayMentActivity.class},              // body (1)
            {20, null, PerformanceActivity.class},          // Mine performance icon: the achievement first
            {21, null, MyOrderActivity.class},              // body (6), Mine (9)
            {22, null, JoinMemberShipActivity.class},       // body (7): membership offer first
            {23, null, InviteActivity.class},               // body 邀请好友 (8)
            {24, null, CollectMoneyActivity.class},         // head/body (10): register status first
            {25, null, UpdateAgentActivity.class},          // body (11): register status, then the agent upgrade status
            {27, null, PlanManagementActivity.class},       // body (12)
            {28, null, PayMentActivity.class},              // head/body (24): register status first
            {29, null, CollectMoneyActivity.class},         // head/body (28)
            {30, null, CollectMoneyActivity.class},         // head (30), body (29)
            {33, null, BankCardAuthenticationActivity.class}, // body (14)
            // 31, 32, 34 (the store tiles): StoreLabelScreensTest, QrCollectionScreensTest
    };

    @Test
    public void eachTileFunctionOpensItsScreen() {
        State.User merchant = Screens.logIn(backend, "13600136332");
        // papers for the channel the tiles ask about (the configuration gives no custData: "")
        Shop.of(backend.state, merchant).channels.put("", new JsonObject());
        HomeActivity home = Screens.home(merchant);

        for (Object[] function : FUNCTIONS) {
            home.showCountdown((Integer) function[0]);
            if (function[1] != null) {
                Screens.dialogButton(R.id.button_positive, (String) function[1]).performClick();
            }
            assertEquals("function " + function[0], ((Class<?>) function[2]).getName(),
                    Screens.started(home).getComponent().getClassName());
        }
    }

    @Test
    public void aMemberWithoutAReaderIsSentToBindOne() {
        State.User member = member("13600136334");
        HomeActivity home = Screens.home(member);

        home.showCountdown(12); // head 刷卡收款
        // the offer to bind (Home's device-list reply may show its Bluetooth dialog as well)
        Screens.dialogButton(R.id.primary, "去绑定").performClick();
        Intent next = Screens.started(home);
        assertEquals(PosTypeNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
    }

    /** 我的's 我的机具 row opens My Devices in its own mode, where the user makes another reader the default. */
    @Test
    public void theMineTabsDevicesRowSetsAnotherReaderAsDefault() {
        State.User member = member("13600136335");
        HomeActivity home = Screens.home(member);
        // Home's own device list, empty yet, asks for Bluetooth; the user's two readers are bound after
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
                Screens.texts(dialog.getWindow().getDecorView()).contains(getString(R.string.text_bluetooth_not_open))));
        for (String id : new String[]{"1", "2"}) {
            JsonObject reader = new JsonObject();
            reader.addProperty("id", id);
            reader.addProperty("sn", "MF00112233440" + id);
            reader.addProperty("isDefault", "1".equals(id));
            member.devices.add(reader);
        }
        home.bottomNavigationView.getChildAt(home.bottomNavigationView.getMenu().size() - 1).performClick(); // 我的
        ListView rows = home.findViewById(R.id.mine_function_lv);
        until(() -> rows != null && rows.getAdapter() != null);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (Screens.texts(row).startsWith("我的机具")) {
                row.performClick();
            }
        }
        MyDeviceInfoActivity devices = Screens.follow(home, MyDeviceInfoActivity.class);
        assertTrue(devices.isMine);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until(() -> devices.adapter.getCount() == 2);
        devices.adapter.getView(1, null, devices.deviceLv).findViewById(R.id.default_radio_btn).performClick();
        until(() -> member.devices.get(1).get("isDefault").getAsBoolean());
        assertFalse(member.devices.get(0).get("isDefault").getAsBoolean());
    }

    @Test
    public void theGateSendsTheUserToLoginIdentityOrCard() {
        HomeActivity home = Screens.open(HomeActivity.class, new Intent().putExtra("isHome", true));
        Screens.started(home); // the permissions it asks for
        home.showCountdown(1);
        assertEquals(LoginActivity.class.getName(), Screens.started(home).getComponent().getClassName());

        State.User merchant = Screens.logIn(backend, "13600136333");
        merchant.idcardStatus = 0;
        PrefsHelper.getInstance().putInt("idCardStatus", 0);
        assertEquals(getString(R.string.alert_no_auth), gateDialog(Screens.home()));

        merchant.idcardStatus = 1;
        PrefsHelper.getInstance().putInt("idCardStatus", 1);
        assertEquals(getString(R.string.alert_no_bankcard), gateDialog(Screens.home()));

        merchant.bankcardStatus = 1;
        PrefsHelper.getInstance().putInt("bankCardStatus", 1);
        assertEquals(getString(R.string.alert_add_credit_card), gateDialog(Screens.home()));
    }

    @Test
    public void theStoreTilesAskAnUnverifiedUserForTheIdCard() {
        State.User user = Screens.logIn(backend, "13600136335");
        user.idcardStatus = 0;
        HomeActivity home = Screens.home(user);
        for (String tile : new String[]{"标签管理", "聚合收款码", "门店收款码"}) {
            if (tile.equals("门店收款码")) {
                Screens.headTile(home, tile);
            } else {
                Screens.bodyTile(home, tile);
            }
            // the ID-card check's 603: the upload dialog, whose button opens the ID-card upload
            TextView upload = Screens.dialogButton(R.id.primary, getString(R.string.confirm));
            assertEquals("请先完成实名认证并上传身份证照片", ((TextView) upload.getRootView().findViewById(R.id.text)).getText().toString());
            upload.performClick();
            assertEquals(tile, IdentityAuthenticationSecondActivity.class.getName(), Screens.started(home).getComponent().getClassName());
        }
    }

    /** A head tile with a url opens it under its own title, though later tiles were bound after it. */
    @Test
    public void aHeadTileWithAUrlOpensItUnderItsOwnTitle() {
        JsonObject swipe = backend.state.config.getAsJsonObject("homePage").getAsJsonArray("headPage").get(0).getAsJsonObject();
        swipe.addProperty("url", "https://example.com/swipe");
        try {
            HomeActivity home = Screens.home(Screens.logIn(backend, "13600136336"));
            GridView grid = home.findViewById(R.id.headFunctionGrid);
            View first = grid.getAdapter().getView(0, null, grid);
            grid.getAdapter().getView(1, null, grid);
            first.performClick();
            assertEquals("刷卡收款", Screens.started(home).getStringExtra("actionBarTitle"));
        } finally {
            swipe.remove("url");
        }
    }

    /** A logged-in user whose device order is paid (a member). */
    private static State.User member(String mobile) {
        State.User member = Screens.logIn(backend, mobile);
        JsonObject paid = new JsonObject();
        paid.addProperty("status", Shop.ORDER_PAID);
        Shop.of(backend.state, member).deviceOrders.add(paid);
        return member;
    }

    /** The title of the dialog that the quick-pay function shows in place of its screen. */
    private static String gateDialog(HomeActivity home) {
        home.showCountdown(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNull(shadowOf(home).getNextStartedActivity());
        return ((TextView) dialog.findViewById(R.id.text)).getText().toString();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
