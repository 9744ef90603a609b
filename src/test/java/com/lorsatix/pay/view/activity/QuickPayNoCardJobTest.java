package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** Quick pay with no card yet: the collection screen asks for a credit card, which is looked up and bound. */
@RunWith(RobolectricTestRunner.class)
public class QuickPayNoCardJobTest extends BackendScreens {

    @Test
    public void creditCardIsAddedFromQuickPayWithNoCard() {
        State.User user = Screens.logIn(backend, "13900000254");

        CollectMoneyActivity collect = QuickPayJobTest.quickTile(backend, user);
        until(() -> collect.typeNullLl.getVisibility() == View.VISIBLE);
        TappableRowsTest.tap(collect, collect.typeNullLl, "添加银行卡");

        FastPaymentNocardActivity noCard = follow(collect, FastPaymentNocardActivity.class);
        assertEquals("张三", noCard.payeeTv.getText().toString());
        noCard.cardNumberEt.setText("6253300000000000006");
        noCard.nextBtn.performClick();

        CompleteBankcardInfoActivity info = follow(noCard, CompleteBankcardInfoActivity.class);
        info.cvn2Et.setText("123");
        info.timeEt.setText("12/28");
        info.phoneNoEt.setText("13800002222");
        info.completeInfoNext.performClick();
        until(() -> !user.cards.isEmpty());
        assertEquals(2, user.cards.get(0).get("cardType").getAsInt());
        assertEquals("123", user.cards.get(0).get("cvn2").getAsString());
        assertEquals(HomeActivity.class.getName(), Screens.started(info).getComponent().getClassName());
    }
}
