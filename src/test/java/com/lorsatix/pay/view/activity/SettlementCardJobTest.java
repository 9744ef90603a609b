package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.started;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** Choosing the card money goes to or comes from: the withdrawal's debit card, quick pay's credit card. */
@RunWith(RobolectricTestRunner.class)
public class SettlementCardJobTest extends BackendScreens {

    @Test
    public void withdrawalIsSwitchedToAnotherDebitCard() {
        State.User user = Screens.logIn(backend, "13900000243");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        String other = backend.state.bindCard(user, "6228480000000000000", "13800001111", "", "").get("bankCardId").getAsString();
        WithDrawActivity withdraw = Screens.open(WithDrawActivity.class, new Intent());
        until(() -> !withdraw.bankCardId.isEmpty());
        withdraw.findViewById(R.id.withdraw_bank_card_info).performClick();

        Intent pick = started(withdraw);
        SwitchBankCardActivity cards = Screens.open(SwitchBankCardActivity.class, pick);
        until(() -> cards.bankCardAdapter.getCount() == 2);
        cards.bankCardLv.performItemClick(null, 1, 1);
        Screens.giveResult(cards, withdraw, pick);
        assertEquals(other, withdraw.bankCardId);
        assertEquals("农业银行 储蓄卡 (0000)", withdraw.bankCardInfoTv.getText().toString());
    }

    @Test
    public void quickPayCardIsOpenedAndChosen() {
        State.User user = Screens.logIn(backend, "13900000244");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "123", "12/28");
        backend.state.bindCard(user, "6227000000000000008", "13800002222", "456", "11/29").addProperty("jhv3YLKJStatus", 1);
        CollectMoneyActivity collect = Screens.open(CollectMoneyActivity.class, new Intent()
                .putExtra("homeFrom", 0).putExtra("titelFee", "0.55%").putExtra("jhv3PayPwdType", 1)
                .putExtra("minMoney", 1000).putExtra("maxMoney", 5000000)); // as the home screen's quick-pay tile starts it
        until(() -> collect.creditCardTv.getText().toString().contains("尾号"));
        assertEquals("建设银行 尾号0008 信用卡", collect.creditCardTv.getText().toString());
        collect.findViewById(R.id.type_back_ll).performClick();

        Intent pick = started(collect);
        SelectBankCardActivity cards = Screens.open(SelectBankCardActivity.class, pick);
        until(() -> cards.rowsList.size() == 2);
        // Not opened for quick pay: the app offers to open it.
        cards.bankCardLv.performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        until(() -> user.cards.get(0).get("jhv3YLKJStatus").getAsInt() == 1);
        until(() -> "开通支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("开通支付成功", ShadowToast.getTextOfLatestToast());
        cards.bankCardLv.performItemClick(null, 0, 0);
        Screens.giveResult(cards, collect, pick);
        assertEquals(user.cards.get(1).get("bankCardId").getAsString(), collect.bankCardId);
    }
}
