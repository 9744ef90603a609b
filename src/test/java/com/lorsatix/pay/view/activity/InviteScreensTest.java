package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Shop;
import backend.State;

/** Inviting: a member's invitation page leads to their poster, whose code is their registration link. */
@RunWith(RobolectricTestRunner.class)
public class InviteScreensTest extends BackendScreens {

    @Test
    public void aMemberOpensTheirInvitePoster() throws Exception {
        State.User member = Screens.logIn(backend, "13500135301");
        JsonObject paid = new JsonObject();
        paid.addProperty("payOrderId", 8001);
        paid.addProperty("status", Shop.ORDER_PAID);
        Shop.of(backend.state, member).deviceOrders.add(paid);

        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        Screens.until(() -> invite.status != 0);
        assertEquals(6, invite.status);
        assertTrue(invite.inviteRegulationTv.getText().length() > 0);
        invite.findViewById(R.id.inviteBtn).performClick();
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(MyNewOrcodeActivity.class.getName(), next.getComponent().getClassName());

        MyNewOrcodeActivity poster = Robolectric.buildActivity(MyNewOrcodeActivity.class, next).setup().get();
        Screens.until(() -> !poster.welcomeUrl.isEmpty());
        assertTrue(poster.welcomeUrl.endsWith("welcomeCode=" + member.uid));
    }
}
