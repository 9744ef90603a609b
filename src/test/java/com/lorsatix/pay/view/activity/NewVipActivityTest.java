package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
}
