package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Shop;
import backend.State;

/** The settlement method of the payment settings: the user's choice is shown and switched, and the backend keeps it. */
@RunWith(RobolectricTestRunner.class)
public class SettlementMethodJobTest extends BackendScreens {

    @Test
    public void settlementMethodIsShownAndSwitched() {
        State.User user = Screens.logIn(backend, "13900000255");

        TheMethodOfPaymentActivity method = Screens.open(TheMethodOfPaymentActivity.class, new Intent()); // 支付设置's 结算方式
        until(() -> method.theMethodOfPaymentTv.getText().toString().endsWith("账单周期为T+1"));
        assertEquals(false, method.quotaSettlementBtn.isChecked());
        assertEquals(false, method.takeMoneyTimeCl.isEnabled());

        method.quotaSettlementBtn.performClick();
        until(() -> Shop.of(backend.state, user).userMergePayOut == 1 && method.takeMoneyTimeCl.isEnabled());
        assertTrue(method.quotaSettlementBtn.isChecked());
        assertEquals("每日10:00到账", method.textView2.getText().toString());
        assertEquals("收款成功后，系统自动即时结算，账单周期为T+1", method.theMethodOfPaymentTv.getText().toString());
    }
}
