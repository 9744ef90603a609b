package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.texts;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The records the money screens show: trade records and balance details of the booked bills, and the rates. */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobTest extends BackendScreens {

    @Test
    public void tradeRecordsAndBalanceDetailsShowTheBookedBills() {
        State.User user = Screens.logIn(backend, "13900000041");
        backend.state.book(user, 12345, "手机闪付收款");
        backend.state.book(user, -2345, "提现到工商银行(0000)");

        MyTransactionRecordActivity records = Screens.open(MyTransactionRecordActivity.class, new Intent());
        records.recordRefresh.autoRefresh(); // pulled down
        until(() -> records.adapter.getCount() == 1);
        String day = texts(records.adapter.getView(0, null, records.recordLv));
        assertTrue(day, day.contains("(今天)") && day.contains("123.45") && day.contains("23.45") && day.contains("(1笔)"));

        MyBalanceActivity balance = Screens.open(MyBalanceActivity.class, new Intent());
        balance.balanceActionBar.rightTvBtn.performClick(); // 明细
        BalanceDetailsListActivity details = follow(balance, BalanceDetailsListActivity.class);
        until(() -> details.adapter.getCount() == 2);
        String newest = texts(details.adapter.getView(0, null, details.balanceDetailsLv));
        assertTrue(newest, newest.contains("提现到工商银行(0000)") && newest.contains("100.00"));
    }

    @Test
    public void myRateListsTheChannels() {
        Screens.logIn(backend, "13900000042");
        MyRateActivity rates = Screens.open(MyRateActivity.class, new Intent());
        until(() -> rates.rateListAdapter.getCount() == 4);
        assertEquals("快捷支付\nT0|到账时间|0.60%+2.00元/笔", texts(rates.rateListAdapter.getView(1, null, rates.rateLv)));
    }
}
