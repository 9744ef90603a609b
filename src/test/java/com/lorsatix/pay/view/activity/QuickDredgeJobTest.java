package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.started;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/**
 * A credit card not yet opened for the JFT quick channel is opened from the collection screen:
 * its CVN2 and expiry, then the SMS code its bank's mobile gets; collection then resumes with
 * the amount typed.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickDredgeJobTest extends BackendScreens {

    @Test
    public void creditCardIsOpenedForTheJftChannelWithItsSmsCode() {
        State.User user = Screens.logIn(backend, "13900000253");
        JsonObject card = backend.state.bindCard(user, "6253300000000000006", "13800002222", "", "");

        // As the collection screen (homeFrom 6) starts it when the card query says it is not opened.
        QuickDredgeBankCardActivity open = Screens.open(QuickDredgeBankCardActivity.class, new Intent()
                .putExtra("cardNum", "6253300000000000006").putExtra("minMoney", 1000).putExtra("maxMoney", 5000000)
                .putExtra("bankCardId", card.get("bankCardId").getAsString()).putExtra("lastCardNum", "0006")
                .putExtra("titelFee", "0.60%").putExtra("bank", "工商银行").putExtra("mobile", "13800002222")
                .putExtra("cardType", 2).putExtra("fastPaymentMoneyStr", "500.00").putExtra("jhv3YLKJStatus", 0));
        assertEquals("工商银行 信用卡", open.cardTypeTv.getText().toString());
        open.cvn2Et.setText("123");
        open.timeEt.setText("12/28");
        open.completeInfoNext.performClick();

        QuickDredgeSMSVerificationActivity sms = follow(open, QuickDredgeSMSVerificationActivity.class);
        assertEquals("13800002222", sms.mobileNumberTv.getText().toString());
        sms.smsEt.setText(backend.state.smsCode("13800002222").code);
        sms.completeInfoNext.performClick();
        Intent collect = started(sms);
        assertEquals(CollectMoneyActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(6, collect.getIntExtra("homeFrom", 0));
        assertEquals(50000, collect.getIntExtra("FastPaymentMoney", 0));
        assertEquals(1, card.get("jftStatus").getAsInt());
    }
}
