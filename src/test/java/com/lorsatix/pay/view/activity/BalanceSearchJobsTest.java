package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.texts;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/**
 * The search screens of the balance details and of the trade records: the conditions picked there
 * go back to the list, which shows only the bills that meet them.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceSearchJobsTest extends BackendScreens {

    @Test
    public void balanceDetailsSearchedForMoneyOutShowOnlyTheWithdrawal() {
        State.User user = Screens.logIn(backend, "13900002701");
        backend.state.book(user, 12345, "手机闪付收款");
        backend.state.book(user, -2345, "提现到工商银行(0000)");

        BalanceDetailsListActivity details = Screens.open(BalanceDetailsListActivity.class, new Intent());
        until(() -> details.adapter.getCount() == 2);
        details.balanceDetailsActionBar.rightTvBtn.performClick(); // 搜索
        Intent asked = Screens.started(details);
        BalanceDetailsSearchActivity search = Screens.open(BalanceDetailsSearchActivity.class, asked);
        search.paymentTypeBtn.performClick();
        until(() -> true);
        search.findViewById(R.id.sure_btn).performClick();
        Screens.giveResult(search, details, asked);

        until(() -> details.adapter.getCount() == 1);
        assertEquals(2, details.payTrueType);
        String only = texts(details.adapter.getView(0, null, details.balanceDetailsLv));
        assertTrue(only, only.contains("提现到工商银行(0000)"));
    }

    @Test
    public void tradeRecordsSearchedByAmountShowOnlyTheBillsInTheRange() {
        State.User user = Screens.logIn(backend, "13900002702");
        backend.state.book(user, 12345, "手机闪付收款");
        backend.state.book(user, 50000, "刷卡收款");

        MyTransactionRecordActivity records = Screens.open(MyTransactionRecordActivity.class, new Intent());
        records.recordActionBar.rightTvBtn.performClick(); // 筛选
        Intent asked = Screens.started(records);
        SearchConditonActivity search = Screens.open(SearchConditonActivity.class, asked);
        search.lessValue.setText("100");
        search.moreValue.setText("200");
        search.findViewById(R.id.sureBtn).performClick();
        Screens.giveResult(search, records, asked);

        until(() -> records.adapter.getCount() == 1);
        assertEquals(10000, records.minMoney);
        assertEquals(20000, records.maxMoney);
        String day = texts(records.adapter.getView(0, null, records.recordLv));
        assertTrue(day, day.contains("123.45") && day.contains("(1笔)"));
    }
}
