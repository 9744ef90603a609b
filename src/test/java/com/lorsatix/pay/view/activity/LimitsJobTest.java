package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.texts;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The user's limits: the day's quick-pay limit and each channel's, then one channel's limits for the user's cards. */
@RunWith(RobolectricTestRunner.class)
public class LimitsJobTest extends BackendScreens {

    @Test
    public void myLimitsShowTheChannelsAndTheirCardLimits() {
        State.User user = Screens.logIn(backend, "13900000251");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "123", "12/28");

        MyNewLimitActivity limits = Screens.open(MyNewLimitActivity.class, new Intent()); // the home menu's 我的额度
        until(() -> limits.limitAdapter.getCount() == 4);
        assertEquals("20000.00", limits.dayAllMoenyTv.getText().toString());
        assertEquals("20000.00", limits.daySurplusMoenyTv.getText().toString());
        assertEquals("快捷支付T1|单笔10000.00元，单日20000.00元", texts(limits.limitAdapter.getView(0, null, limits.newLimitLv)));
        limits.newLimitLv.performItemClick(null, 0, 0);

        MyLimitActivity cardLimits = follow(limits, MyLimitActivity.class);
        cardLimits.smartRefresh.autoRefresh(); // pulled down
        until(() -> cardLimits.adapter != null);
        // The quick channel takes credit cards alone.
        assertEquals(1, cardLimits.adapter.getCount());
        String row = texts(cardLimits.adapter.getView(0, null, cardLimits.limitLv));
        assertEquals("工商银行|快捷支付T1|信用卡|尾号0006|10000.00|20000.00|剩余限额", row);
    }
}
