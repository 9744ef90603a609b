package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.started;
import static com.lorsatix.pay.view.activity.Screens.texts;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Shop;
import backend.State;

/** Quick pay for a user with a store besides the own small business: the merchant collected for is picked from a list. */
@RunWith(RobolectricTestRunner.class)
public class QuickPayMerchantJobTest extends BackendScreens {

    @Test
    public void merchantIsPickedForQuickPay() {
        State.User user = Screens.logIn(backend, "13900000256");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "123", "12/28");
        JsonObject store = new JsonObject();
        store.addProperty("id", 3001);
        store.addProperty("merchantName", "张三便利店");
        store.addProperty("status", Shop.STORE_DONE);
        Shop.of(backend.state, user).stores.add(store);

        CollectMoneyActivity collect = QuickPayJobTest.quickTile(backend, user);
        until(() -> collect.merchantNameTv.getText().toString().equals("个体户张三"));
        collect.merchantNameLl.performClick();

        Intent pick = started(collect);
        QuickPayAisleActivity merchants = Screens.open(QuickPayAisleActivity.class, pick);
        assertEquals(2, merchants.aisleAdapter.getCount());
        assertEquals("张三便利店", texts(merchants.aisleAdapter.getView(1, null, merchants.quickPayAisleLv)));
        merchants.quickPayAisleLv.performItemClick(null, 1, 1);
        Screens.giveResult(merchants, collect, pick);
        assertEquals("张三便利店", collect.merchantNameTv.getText().toString());
        assertEquals(3001, collect.merchantXwid);
    }
}
