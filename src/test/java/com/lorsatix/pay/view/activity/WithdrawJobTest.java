package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import com.lorsatix.pay.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/**
 * Withdrawing the balance from My Balance: the withdraw row, the card the money goes to, the charge
 * reminder, then the pay password; the balance is paid out less the fee and booked as a bill.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest extends BackendScreens {

    /** Where the phone is. */
    @BeforeClass
    public static void place() {
        System.setProperty("amap.location", "province=广东省;city=深圳市;citycode=0755;adcode=440305");
    }

    @AfterClass
    public static void noPlace() {
        System.clearProperty("amap.location");
    }

    @Test
    public void wholeBalanceGoesToTheDebitCardLessTheFee() {
        State.User user = Screens.logIn(backend, "13900000021");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        backend.state.bindCard(user, "6253300000000000006", "13800001111", "123", "12/28");
        user.money = 100000;
        user.payPwd = "135790";
        user.payPwdStatus = 1;
        app.util3.PrefsHelper.getInstance().putInt("bankCardStatus", 1);
        app.util3.PrefsHelper.getInstance().putInt("bankCreditCardStatus", 1);
        app.util3.PrefsHelper.getInstance().putInt("payPwdStatus", 1);

        MyBalanceActivity balance = Screens.open(MyBalanceActivity.class, new Intent());
        until(() -> balance.balance == 100000);
        assertEquals("1000.00", balance.balanceMoneyTv.getText().toString());
        // No place yet: the app asks for the location permission in the settings; granted there,
        // the next tap locates the user and goes on.
        TappableRowsTest.tap(balance, balance.presentLayout, "提现");
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Screens.started(balance).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TappableRowsTest.tap(balance, balance.presentLayout, "提现");

        WithDrawActivity withdraw = follow(balance, WithDrawActivity.class);
        until(() -> !withdraw.bankCardId.isEmpty());
        withdraw.nextStepBtn.performClick();
        ChargeReminderActivity reminder = follow(withdraw, ChargeReminderActivity.class);
        assertEquals("998.00", reminder.arriveMoneyTv.getText().toString());
        reminder.presentBtn.performClick();

        InputPaypwdActivity password = follow(reminder, InputPaypwdActivity.class);
        password.payPwd.editText.setText("135790");
        WithDrawSuccessActivity success = follow(password, WithDrawSuccessActivity.class);
        assertEquals("998.00", success.trueMoneyTv.getText().toString());
        assertEquals(0, user.money);
        assertEquals(-100000, user.bills.get(0).get("money").getAsInt());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndTheBalanceStays() {
        State.User user = Screens.logIn(backend, "13900000022");
        String card = backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "").get("bankCardId").getAsString();
        user.money = 100000;
        user.payPwd = "135790";
        user.payPwdStatus = 1;
        InputPaypwdActivity password = Screens.open(InputPaypwdActivity.class,
                new Intent().putExtra("bankCardId", card).putExtra("withDrawMoney", 100000)); // as the charge reminder passes it on
        password.payPwd.editText.setText("135791");
        until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(100000, user.money);
        assertNull(shadowOf(password).getNextStartedActivity());
    }

    @Test
    public void aBalanceBelowTheFeeIsRefused() {
        State.User user = Screens.logIn(backend, "13900000023");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        WithDrawActivity withdraw = Screens.open(WithDrawActivity.class,
                new Intent().putExtra("mMoney", 100).putExtra("serviceFee", "2.00"));
        until(() -> !withdraw.bankCardId.isEmpty());
        withdraw.nextStepBtn.performClick();
        assertEquals("当前余额不足, 不可提现", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }
}
