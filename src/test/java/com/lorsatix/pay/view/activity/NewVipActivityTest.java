package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.view.listener.NewVipLoadMoreListener;
import backend.Shop;
import backend.State;

/** My members: the users a member invited, the ones who became members marked active. */
@RunWith(RobolectricTestRunner.class)
public class NewVipActivityTest extends BackendScreens {

    @Test
    public void theInvitedUsersAreListed() throws Exception {
        State.User inviter = Screens.logIn(backend, "13500135401");
        State.User active = backend.state.addUser("13500135402", "pass1234");
        State.User joined = backend.state.addUser("13500135403", "pass1234");
        active.inviterUid = inviter.uid;
        joined.inviterUid = inviter.uid;
        JsonObject paid = new JsonObject();
        paid.addProperty("payOrderId", 8101);
        paid.addProperty("status", Shop.ORDER_PAID);
        paid.addProperty("time_end", active.regDate);
        Shop.of(backend.state, active).deviceOrders.add(paid);

        NewVipActivity screen = Robolectric.buildActivity(NewVipActivity.class,
                new Intent().putExtra("vipType", NewVipActivity.totalVipKey).putExtra("memberNum", 2)).setup().get();
        Screens.until(() -> screen.members.size() == 2);
        assertEquals(2, screen.weekVipLv.getAdapter().getCount());
        int members = 0;
        for (com.lorsatix.pay.view.javabean.GetMemberList.RowsBean row : screen.members) {
            members += row.getActivePay();
        }
        assertEquals(1, members);
    }

    @Test
    public void theFilterKeepsTheMembersOfItsLastDay() {
        State.User inviter = Screens.logIn(backend, "13500135404");
        backend.state.addUser("13500135405", "pass1234").inviterUid = inviter.uid; // registered today
        NewVipActivity screen = Screens.open(NewVipActivity.class,
                new Intent().putExtra("vipType", NewVipActivity.totalVipKey).putExtra("memberNum", 1));
        Screens.until(() -> screen.members.size() == 1);
        screen.newVipActionbar.rightTvBtn.performClick(); // 更多
        Intent filtering = Screens.started(screen);
        NewvipFilterActivity filter = Screens.open(NewvipFilterActivity.class, filtering);
        filter.sureBtn.performClick(); // to today
        Screens.giveResult(filter, screen, filtering);
        Screens.until(() -> !ShadowDialog.getLatestDialog().isShowing()); // the list's reply
        assertEquals(1, screen.members.size());
    }

    /**
     * Twelve users invited today (paying members if paid), listed under vipType: a pull-up adds the
     * second page, and a pull-down lists the first page again.
     */
    void pagedAndRefreshed(String vipType, String inviterMobile, boolean paid) throws Exception {
        State.User inviter = Screens.logIn(backend, inviterMobile);
        for (int i = 10; i < 22; i++) {
            State.User invited = backend.state.addUser(inviterMobile.substring(0, 9) + i, "pass1234");
            invited.inviterUid = inviter.uid;
            if (paid) {
                JsonObject order = new JsonObject();
                order.addProperty("payOrderId", 8200 + i);
                order.addProperty("status", Shop.ORDER_PAID);
                order.addProperty("time_end", invited.regDate);
                Shop.of(backend.state, invited).deviceOrders.add(order);
            }
        }
        NewVipActivity screen = Screens.open(NewVipActivity.class,
                new Intent().putExtra("vipType", vipType).putExtra("activePay", paid ? 1 : -1));
        Screens.until(() -> screen.members.size() == 10);
        settle(() -> false, 40); // the opening refresh's reply
        new NewVipLoadMoreListener(screen).onLoadMore(screen.smartRefresh); // pulled up
        Screens.until(() -> screen.members.size() == 12);
        screen.smartRefresh.autoRefresh(); // pulled down
        Screens.until(() -> screen.members.size() != 12);
        assertEquals(10, screen.members.size());
    }

    @Test
    public void aPullDownAfterMorePagesListsTheFirstPageAgain() throws Exception {
        pagedAndRefreshed(NewVipActivity.totalVipKey, "13500135407", false);
    }

    @Test
    public void todaysActiveMembersPageAndRefresh() throws Exception {
        pagedAndRefreshed("today_active_vip ", "13500135408", true);
    }

    static JsonObject reward(String payTypeName, int money) {
        JsonObject reward = new JsonObject();
        reward.addProperty("businessTypeName", "分润奖励");
        reward.addProperty("payTypeName", payTypeName);
        reward.addProperty("payType", 1);
        reward.addProperty("money", money);
        reward.addProperty("insertDate", "2020-01-02 10:00:00");
        return reward;
    }

    @Test
    public void aRefreshedRewardRowShowsOnlyItsOwnAmount() throws Exception {
        State.User user = Screens.logIn(backend, "13500135406");
        Shop.of(backend.state, user).rewards.add(reward("支出", 500));
        NewVipActivity screen = Screens.open(NewVipActivity.class, new Intent().putExtra("vipType", NewVipActivity.awardAllKey));
        Screens.until(() -> screen.rewards.size() == 1 && screen.weekVipLv.getChildCount() > 0);
        settle(() -> false, 40); // the opening refresh's reply
        Shop.of(backend.state, user).rewards.add(reward("收入", 800)); // newest, listed first
        screen.smartRefresh.autoRefresh(); // pulled down
        Screens.until(() -> screen.rewards.size() == 2);
        View income = screen.weekVipLv.getChildAt(0);
        assertEquals("+8.00", ((TextView) income.findViewById(R.id.reward_recard_only_money_tv)).getText().toString());
        assertEquals(View.VISIBLE, income.findViewById(R.id.reward_recard_only_ll).getVisibility());
        assertEquals(View.GONE, income.findViewById(R.id.reward_recard_ll).getVisibility());
    }
}
