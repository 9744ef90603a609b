package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.started;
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
 * A quick payment larger than a day's limit: it is split into payments over days, the user picks
 * more days, pays it, and then finds it among the plans (a search by amount above it leaves it out)
 * with each payment's details.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPayPlanJobTest extends BackendScreens {

    @Test
    public void largeQuickPaymentIsPaidOverChosenDaysAndShownAsAPlan() {
        State.User user = Screens.logIn(backend, "13900000252");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "123", "12/28").addProperty("jhv3YLKJStatus", 1);
        user.payPwd = "135790";
        user.payPwdStatus = 1;

        CollectMoneyActivity collect = QuickPayJobTest.quickTile(backend, user);
        until(() -> collect.creditCardTv.getText().toString().contains("尾号"));
        collect.moneyEt.setText("30000");
        collect.nextBtn.performClick();
        // 30000.00 in payments of at most 10000.00, at most 20000.00 a day: two days at the least.
        until(() -> collect.paymentCycleTime.getText().toString().equals("2 天"));
        collect.paymentCycle.performClick();
        Intent pick = started(collect);
        TimeQuickActivity days = Screens.open(TimeQuickActivity.class, pick);
        assertEquals("3 天", texts(days.adapter.getView(1, null, days.timeQuickLv)));
        days.timeQuickLv.performItemClick(null, 1, 1);
        Screens.giveResult(days, collect, pick);
        until(() -> collect.payCycle == 3 && collect.finishAdapter.getCount() == 3); // the order placed again over 3 days
        assertEquals("3 天", collect.paymentCycleTime.getText().toString());

        collect.nextBtn.performClick();
        QuickPayJobTest.paysWithSmsCode(backend, collect, "13800002222");

        HomeActivity home = Screens.home(user);
        Screens.bodyTile(home, "还款计划");
        PlanManagementActivity plans = follow(home, PlanManagementActivity.class);
        until(() -> plans.planAdapter.getCount() == 1);
        assertEquals("最近一周\n收入￥30000.00(共1笔)", plans.planManagementSummaryTv.getText().toString());
        String plan = texts(plans.planAdapter.getView(0, null, plans.recordLv));
        assertTrue(plan, plan.contains("快捷收款(工商银行)") && plan.contains("+30000.00"));
        search(plans, "", "30000.00"); // the filter's days (the last week to today), at most 30000.00
        until(() -> plans.planAdapter.getCount() == 1); // today's plan is in the range
        plans.recordLv.performItemClick(null, 0, 0);

        BaseLineItemActivity details = follow(plans, BaseLineItemActivity.class);
        until(() -> details.quickLargerAdapter.getCount() == 3);
        assertEquals("30000.00", details.billValueTv.getText().toString());
        assertEquals("手续费165.00元(费率0.55%)", details.allServiceFeeTv.getText().toString());
        details.quickLargerAdapter.getView(2, null, details.quickLargerLv).performClick();
        QuickLargerLineItemActivity payment = follow(details, QuickLargerLineItemActivity.class);
        assertEquals("10000.00", payment.billValueTv.getText().toString());
        assertEquals("9945.00", payment.realMoneyTv.getText().toString()); // less its share of the 0.55% fee
        assertEquals("工商银行(0006)", payment.paymentCardInfoTv.getText().toString());
        Screens.bodyTile(home, "还款计划"); // a search from at least 30000.01 leaves it out
        PlanManagementActivity above = follow(home, PlanManagementActivity.class);
        until(() -> above.planAdapter.getCount() == 1);
        search(above, "30000.01", "");
        until(() -> above.emptyLayout.getVisibility() == android.view.View.VISIBLE);

        // its row among the collection records opens the same payments (the split order's detail)
        home.findViewById(R.id.todayTransactionBottomLeftLayout).performClick(); // Home's today's amount
        CollectionRecordActivity records = follow(home, CollectionRecordActivity.class);
        until(() -> records.recordAdapter.getCount() == 1);
        records.recordAdapter.getView(0, null, records.todayRecordLv).performClick();
        BaseLineItemActivity record = follow(records, BaseLineItemActivity.class);
        until(() -> record.quickLargerAdapter.getCount() == 3);
        record.quickLargerAdapter.getView(0, null, record.quickLargerLv).performClick();
        assertEquals("10000.00", follow(record, QuickLargerLineItemActivity.class).billValueTv.getText().toString());
    }

    /** The plans' search (搜索) with the amounts typed (yuan; empty: no bound), confirmed. */
    private static void search(PlanManagementActivity plans, String least, String most) {
        plans.recordActionBar.rightTvBtn.performClick();
        Intent searching = started(plans);
        SearchConditonActivity search = Screens.open(SearchConditonActivity.class, searching);
        search.lessValue.setText(least);
        search.moreValue.setText(most);
        search.findViewById(R.id.sureBtn).performClick();
        Screens.giveResult(search, plans, searching);
    }
}
