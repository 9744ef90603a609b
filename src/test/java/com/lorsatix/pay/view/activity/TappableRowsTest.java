package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util3.PrefsHelper;
import backend.State;

/**
 * The rows that the screens make tappable, as a user finds them: shown with their word and a
 * size, and a touch where they are drawn opens what the screen's code dispatches.
 */
@RunWith(RobolectricTestRunner.class)
public class TappableRowsTest extends BackendScreens {

    /** Asserts the row shows its word on a size of its own, then touches its middle. */
    static void tap(Activity screen, View row, String word) {
        assertTrue("row hidden or of no size", row.isShown() && row.getHeight() > 0);
        assertTrue(Screens.texts(row), Screens.texts(row).contains(word));
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void opens(Activity screen, int row, String word, Class<?> next) {
        tap(screen, screen.findViewById(row), word);
        assertEquals(next.getName(), Screens.started(screen).getComponent().getClassName());
    }

    @Test
    public void settingsAndPasswordRows() {
        Screens.logIn(backend, "13700137401");
        PrefsHelper.getInstance().putInt("bankCardStatus", 1);
        PrefsHelper.getInstance().putInt("bankCreditCardStatus", 1);
        SettingsActivity settings = Screens.open(SettingsActivity.class, new Intent());
        opens(settings, R.id.acountManageLayout, "账户管理", AcountManageActivity.class);
        opens(settings, R.id.mobileLayout, "手机号", MobileInfoActivity.class);
        opens(settings, R.id.safeSettingLayout, "安全设置", SafeSettingActivity.class);
        opens(settings, R.id.paySettingLayout, "支付设置", PaymentSettingActivity.class);
        opens(settings, R.id.aboutLayout, "关于我们", AboutActivity.class);
        assertTrue(Screens.texts(settings.qrcodeLayout).contains("我的二维码"));
        opens(settings, R.id.pwdSettingLayout, "密码设置", PasswordSettingActivity.class);

        PasswordSettingActivity passwords = Screens.open(PasswordSettingActivity.class, new Intent());
        opens(passwords, R.id.reset_pay_pwd_layout, "设置支付密码", SetPayPwdActivity.class);
        opens(passwords, R.id.reset_login_pwd_layout, "重置登录密码", ResetLoginPasswordActivity.class);
    }

    @Test
    public void accountRows() {
        Screens.logIn(backend, "13700137402");
        AcountManageActivity account = Screens.open(AcountManageActivity.class, new Intent());
        opens(account, R.id.identity_info_layout, "身份信息", IdentityInfoActivity.class);
        opens(account, R.id.acount_switch_layout, "切换账户", SwitchAccountActivity.class);
        SwitchAccountActivity switching = Screens.open(SwitchAccountActivity.class, new Intent());
        opens(switching, R.id.new_account_layout, "登录新账号", LoginActivity.class);
    }

    @Test
    public void paymentAndSafetyRows() {
        Screens.logIn(backend, "13700137403");
        PaymentSettingActivity payment = Screens.open(PaymentSettingActivity.class, new Intent());
        opens(payment, R.id.payment_order_layout, "收款卡顺序", PaymentOrderActivity.class);
        opens(payment, R.id.the_method_of_payment_cl, "收款方式", TheMethodOfPaymentActivity.class);
        tap(payment, payment.findViewById(R.id.fingerPrint_layout), "指纹支付");

        PrefsHelper.getInstance().putBoolean("gesturePwdOpened", true);
        SafeSettingActivity safe = Screens.open(SafeSettingActivity.class, new Intent());
        opens(safe, R.id.modify_gesture_pwd_layout, "修改手势密码", GestureSettingAndCheckingActivity.class);
    }

    @Test
    public void mineTabRows() {
        Screens.logIn(backend, "13700137404");
        HomeActivity home = Screens.open(HomeActivity.class, new Intent().putExtra("isHome", true));
        home.bottomNavigationView.getChildAt(home.bottomNavigationView.getMenu().size() - 1).performClick(); // 我的
        Screens.until(() -> home.findViewById(R.id.helpLayout) != null);
        opens(home, R.id.helpLayout, "帮助与反馈", HelpAndFeedbackActivity.class);
        opens(home, R.id.functionMessageLayout, "消息", MessageListActivity.class);
    }

    @Test
    public void mineTabLoginRowWhenLoggedOut() {
        PrefsHelper.instance = null;
        HomeActivity home = Screens.open(HomeActivity.class, new Intent().putExtra("isHome", true));
        home.bottomNavigationView.getChildAt(home.bottomNavigationView.getMenu().size() - 1).performClick(); // 我的
        Screens.until(() -> home.findViewById(R.id.loginStatusLayout) != null);
        opens(home, R.id.loginStatusLayout, "立即登录", LoginActivity.class);
    }

    @Test
    public void bankCardRows() {
        State.User user = Screens.logIn(backend, "13700137405");
        SelectBankCardActivity cards = Screens.open(SelectBankCardActivity.class, new Intent());
        opens(cards, R.id.add_bankcard_layout, "添加银行卡", AddBankcardActivity.class);
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        BankServiceActivity service = BankServiceJobTest.openService(user);
        opens(service, R.id.bank_info_linear, service.typeTv.getText().toString(), BankcardInfoActivity.class);
    }

    @Test
    public void unlockPhotoRows() {
        Screens.logIn(backend, "13700137406");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the locked card's notice opens it for a card whose unlock is reviewed.
        CompleteUnlockBankcardInfoActivity complete = Screens.open(CompleteUnlockBankcardInfoActivity.class, new Intent()
                .putExtra("sBankcardNumber", "6222020000000000000").putExtra("bankAllName", "中国工商银行")
                .putExtra("cardType", 1).putExtra("isNeedAudit", true).putExtra("blackBankCardId", "9"));
        opens(complete, R.id.idcard_ll, "上传身份证照片", com.baidu.ocr.ui.camera.CameraActivity.class);
        opens(complete, R.id.bankcard_ll, "上传银行卡照片", com.baidu.ocr.ui.camera.CameraActivity.class);
    }
}
