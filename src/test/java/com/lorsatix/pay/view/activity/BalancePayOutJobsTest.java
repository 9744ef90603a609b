package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.util3.PrefsHelper;
import backend.Shop;
import backend.State;

/**
 * How the balance is paid out: the arrival time of a withdrawal, a sub-account's withdrawal, and how
 * and when settled collections reach the card.
 */
@RunWith(RobolectricTestRunner.class)
public class BalancePayOutJobsTest extends BackendScreens {

    @Test
    public void aWithdrawalArrivingTheSameDayIsPicked() {
        State.User user = Screens.logIn(backend, "13900002711");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        WithDrawActivity withdraw = Screens.open(WithDrawActivity.class, new Intent()
                .putExtra("mMoney", 100000).putExtra("serviceFee", "2.00").putExtra("payPwdType", 1)); // as My Balance passes it
        until(() -> !withdraw.bankCardId.isEmpty());
        TappableRowsTest.tap(withdraw, withdraw.findViewById(R.id.balance_account_layout), "余额账户");
        TappableRowsTest.tap(withdraw, withdraw.findViewById(R.id.arrive_time_layout), "到账时间");
        Intent asked = Screens.started(withdraw);
        SelectArriveTimeActivity times = Screens.open(SelectArriveTimeActivity.class, asked);
        until(() -> times.arriveTimeAdapter.getCount() == 2);
        times.arriveTimeLv.performItemClick(null, 1, 1);
        Screens.giveResult(times, withdraw, asked);
        assertEquals("实时到账", withdraw.arriveTimeValueTv.getText().toString());
        assertEquals(0, withdraw.withDrawType);
        assertEquals("手续费 2.00元", withdraw.serviceTv.getText().toString());
    }

    @Test
    public void aSubAccountsBalanceIsWithdrawnFromItsStore() {
        State.User user = Screens.logIn(backend, "13900002712");
        JsonObject store = new JsonObject();
        store.addProperty("id", 27120);
        store.addProperty("merchantName", "示例便利店");
        store.addProperty("balance", 50000);
        store.addProperty("frozenAmount", 0);
        Shop.of(backend.state, user).stores.add(store);
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        user.money = 100000;
        user.payPwd = "135790";
        user.payPwdStatus = 1;
        PrefsHelper prefs = PrefsHelper.getInstance();
        prefs.putInt("bankCardStatus", 1);
        prefs.putInt("bankCreditCardStatus", 1);
        prefs.putInt("payPwdStatus", 1);
        prefs.putString("locationCity", "深圳市"); // located before
        // Sub-accounts switched on in the app's configuration, kept as the login keeps it.
        prefs.putObject(RuntimeEnvironment.getApplication(), "functionSubAccount", JSON.parseObject(
                "{\"funtionID\": 2, \"content\": \"子账户\", \"status\": true}", GetConfig.DataBean.OtherBean.class));

        MyBalanceActivity balance = Screens.open(MyBalanceActivity.class, new Intent());
        TappableRowsTest.tap(balance, balance.balanceOfAccountLayout, "子账户");
        BalanceOfSubAccountActivity accounts = follow(balance, BalanceOfSubAccountActivity.class);
        until(() -> accounts.adapter.getCount() == 1);
        View row = accounts.adapter.getView(0, null, accounts.balanceOfAccountLv);
        assertTrue(Screens.texts(row), Screens.texts(row).contains("示例便利店") && Screens.texts(row).contains("500.00"));
        row.findViewById(R.id.withdraw_btn).performClick();

        WithDrawActivity withdraw = follow(accounts, WithDrawActivity.class);
        assertEquals("27120", withdraw.getIntent().getStringExtra("merChantId"));
        assertEquals(50000, withdraw.money);
        assertEquals("手续费 2.00元", withdraw.serviceTv.getText().toString());
        until(() -> !withdraw.bankCardId.isEmpty());
        withdraw.nextStepBtn.performClick();
        ChargeReminderActivity reminder = follow(withdraw, ChargeReminderActivity.class);
        reminder.presentBtn.performClick();
        InputPaypwdActivity password = follow(reminder, InputPaypwdActivity.class);
        password.payPwd.editText.setText("135790");
        WithDrawSuccessActivity success = follow(password, WithDrawSuccessActivity.class);
        assertEquals("498.00", success.trueMoneyTv.getText().toString());
        assertEquals(0, store.get("balance").getAsInt()); // paid from the store's sub-account
        assertEquals(100000, user.money);
    }

    @Test
    public void aMerchantWithoutSubAccountsIsToldSo() {
        Screens.logIn(backend, "13900002714");
        BalanceOfSubAccountActivity accounts = Screens.open(BalanceOfSubAccountActivity.class, new Intent());
        until(() -> accounts.balanceOfAccountEmptyTv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, accounts.balanceOfAccountLv.getVisibility());
    }

    @Test
    public void thePayOutTimeOfSettledCollectionsIsChanged() {
        State.User user = Screens.logIn(backend, "13900002713");
        ActivityController<TheMethodOfPaymentActivity> method =
                org.robolectric.Robolectric.buildActivity(TheMethodOfPaymentActivity.class, new Intent()).setup();
        TheMethodOfPaymentActivity settlement = method.get();
        until(() -> "每日10:00到账".equals(settlement.textView2.getText().toString()));
        settlement.takeMoneyTimeCl.performClick();
        TakeMoneyTimeActivity time = follow(settlement, TakeMoneyTimeActivity.class);
        time.takeMoneTimeLv.performItemClick(null, 2, 2);
        time.findViewById(R.id.confrom_btn).performClick();
        until(time::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Shop.of(backend.state, user).payOutTime);

        method.pause().resume(); // back on the settlement screen
        until(() -> "每日22:00到账".equals(settlement.textView2.getText().toString()));
        assertEquals("每日22:00到账", settlement.textView2.getText().toString());
    }

    @Test
    public void theSettlementSwitchTurnsOnSettlingAtOnce() {
        State.User user = Screens.logIn(backend, "13900002714");
        Shop.of(backend.state, user).userMergePayOut = 1; // settles by themselves
        PaymentSettingActivity settings = Screens.open(PaymentSettingActivity.class, new Intent());
        settings.findViewById(R.id.the_method_of_payment_cl).performClick();
        TheMethodOfPaymentActivity settlement = follow(settings, TheMethodOfPaymentActivity.class);
        until(() -> "每日10:00到账".equals(settlement.textView2.getText().toString()));
        assertFalse(settlement.quotaSettlementBtn.isChecked());
        settlement.quotaSettlementBtn.performClick();
        until(() -> settlement.takeMoneyTimeCl.isEnabled());
        assertEquals(0, Shop.of(backend.state, user).userMergePayOut);
        assertTrue(settlement.quotaSettlementBtn.isChecked());
        assertTrue(settlement.theMethodOfPaymentTv.getText().toString().startsWith("收款成功后，系统自动即时结算"));
    }
}
