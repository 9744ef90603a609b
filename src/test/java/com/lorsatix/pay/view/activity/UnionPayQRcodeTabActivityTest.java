package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import app.bluetooth.bridge.BluetoothIBridgeAdapter;
import app.bluetooth.ibridge.core.BridgeLink;
import app.util3.PrefsHelper;
import backend.Shop;
import backend.State;

/**
 * Home's 扫码收款 tile for a merchant with a UnionPay QR display bound: the register status says so
 * (jhv3ewm 1), so the tabbed screen opens on its POS tab; its QR tab shows the channel's code, and the
 * chosen tab's label is the highlighted one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {UnionPayQRcodeTabActivityTest.RealTabActivity.class, UnionPayQRcodeTabActivityTest.RealTabHost.class,
        UnionPayQRcodeTabActivityTest.RealTabSpec.class, UnionPayQRcodeTabActivityTest.NoSdkSandbox.class})
public class UnionPayQRcodeTabActivityTest extends BackendScreens {

    /**
     * Robolectric's own TabActivity shadow hands out a new TabHost outside the layout (whose set-up
     * throws) and its TabHost shadow starts no tab's activity; these run the platform's own.
     */
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    @After
    public void unlink() {
        // the POS tab starts the process's bridge: the next screen starts it afresh
        BluetoothIBridgeAdapter.disconnect();
        BluetoothIBridgeAdapter.callback = null;
        BridgeLink.instance = null;
    }

    @Test
    public void theScanTileOpensTheTabsOfPosAndCode() {
        State.User merchant = Screens.logIn(backend, "13600136331");
        // papers for the channel the tile asks about (its configuration gives no custData: "")
        Shop.of(backend.state, merchant).channels.put("", new JsonObject());
        // as on a device, binding the bridge adapter (no service the app declares) connects nothing
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothIBridgeAdapter.class));
        HomeActivity home = Screens.home(merchant);
        // a bound card makes Home list the devices (any there opens the device screen): the display is bound after
        until(() -> PrefsHelper.getInstance().sharedPrefs.contains("devicestatus"));
        JsonObject display = new JsonObject();
        display.addProperty("sn", "UP30000031");
        display.addProperty("model", "");
        display.addProperty("macAddress", "00:11:22:33:44:31");
        display.addProperty("isDefault", true);
        display.addProperty("producerNameForShort", "银联");
        merchant.devices.add(display);

        GridView tiles = home.findViewById(R.id.headFunctionGrid);
        tiles.getAdapter().getView(1, null, tiles).performClick(); // 扫码收款

        UnionPayQRcodeTabActivity tabs = Screens.follow(home, UnionPayQRcodeTabActivity.class);
        assertEquals("刷卡", tabs.tabhost.getCurrentTabTag());
        UnionPayQrcodePOSActivity pos = (UnionPayQrcodePOSActivity) tabs.getLocalActivityManager().getCurrentActivity();
        tabs.tabhost.getTabWidget().getChildTabViewAt(1).performClick(); // 二维码收款
        UnionPayQRcodeNewActivity code = (UnionPayQRcodeNewActivity) tabs.getLocalActivityManager().getCurrentActivity();
        assertEquals(pos.codeUrl, code.codeUrl);
        assertEquals(View.GONE, code.unionPayBar.getVisibility()); // the tab screen's bar stands instead
        assertEquals("请使用微信、支付宝或云闪付扫码付款", code.unionPayTv.getText().toString());
        TextView posLabel = tabs.findViewById(R.id.tabwidget_pos);
        TextView codeLabel = tabs.findViewById(R.id.tabwidget_qrcode);
        assertEquals(Color.WHITE, codeLabel.getCurrentTextColor());
        assertEquals(Color.parseColor("#d7e6f5"), posLabel.getCurrentTextColor());

        tabs.tabhost.getTabWidget().getChildTabViewAt(0).performClick(); // 刷卡收款
        assertEquals(pos, tabs.getLocalActivityManager().getCurrentActivity());
        assertEquals(Color.WHITE, posLabel.getCurrentTextColor());
        assertEquals(Color.parseColor("#d7e6f5"), codeLabel.getCurrentTextColor());
    }

    @Test
    public void withoutACodeTheFallbackImageIsShown() {
        Screens.logIn(backend, "13600136332");
        UnionPayQRcodeNewActivity code = Screens.open(UnionPayQRcodeNewActivity.class, new Intent());
        until(() -> code.qrState == 1);
        assertEquals(code.getString(R.string.qrcode_error_exception_1), code.unionPayTv.getText().toString());
    }
}
