package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.started;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/**
 * Binding a first debit card from My Bank Cards (the number, the bank's details, the card's area
 * and branch from the pickers, the reserved mobile, then the bind) and then the credit card the app
 * asks for (with its CVN2 and expiry); the cards are the user's, and My Bank Cards lists them and
 * deletes one.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest extends BackendScreens {

    /** Taps the picker's row that reads the text. */
    static void pick(CityActivity picker, String text) {
        for (int i = 0; i < picker.cityList.size(); i++) {
            if (picker.cityList.get(i).getDisplayInfo().contains(text)) {
                picker.cityListView.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text + " to pick");
    }

    @Test
    public void firstDebitCardIsBoundListedAndDeleted() {
        State.User user = Screens.logIn(backend, "13900000011");
        MyBankcardActivity cards = Screens.open(MyBankcardActivity.class, new Intent());
        cards.addBankcardIv.performClick();

        AddBankcardActivity add = follow(cards, AddBankcardActivity.class);
        add.cardNumberEt.setText("6222020000000000000");
        add.addBankcardNext.performClick();

        CompleteBankcardInfoActivity info = follow(add, CompleteBankcardInfoActivity.class);
        assertEquals("工商银行", info.chooseBankTv.getText().toString());
        info.chooseAreaTv.performClick();
        Intent pickArea = started(info);
        CityActivity area = Screens.open(CityActivity.class, pickArea);
        until(() -> area.cityListView.getAdapter() != null);
        pick(area, "广东");
        until(() -> "select_province_city".equals(area.selectType));
        pick(area, "深圳");
        Screens.giveResult(area, info, pickArea);
        assertEquals("广东/深圳", info.chooseAreaTv.getText().toString());

        info.chooseOpeningBankTv.performClick();
        Intent pickBranch = started(info);
        CityActivity branch = Screens.open(CityActivity.class, pickBranch);
        until(() -> branch.cityListView.getAdapter() != null);
        pick(branch, "营业部");
        Screens.giveResult(branch, info, pickBranch);
        assertEquals("中国工商银行深圳营业部", info.chooseOpeningBankTv.getText().toString());

        info.phoneNoEt.setText("13800001111");
        info.completeInfoNext.performClick();
        until(() -> !user.cards.isEmpty());
        assertEquals("13800001111", user.cards.get(0).get("mobile").getAsString());
        assertEquals("102440300002", user.cards.get(0).get("sbNo").getAsString());

        // No credit card yet: the app asks for one next, with its CVN2 and expiry.
        AddBankcardActivity credit = follow(info, AddBankcardActivity.class);
        credit.cardNumberEt.setText("6253300000000000006");
        credit.addBankcardNext.performClick();
        CompleteBankcardInfoActivity creditInfo = follow(credit, CompleteBankcardInfoActivity.class);
        creditInfo.cvn2Et.setText("123");
        creditInfo.timeEt.setText("12/28"); // as the expiry picker writes December 2028
        creditInfo.phoneNoEt.setText("13800002222");
        creditInfo.completeInfoNext.performClick();

        MyBankcardActivity list = follow(creditInfo, MyBankcardActivity.class);
        until(() -> list.adapter.getCount() == 2);
        assertEquals("123", user.cards.get(1).get("cvn2").getAsString());
        assertEquals("12/28", user.cards.get(1).get("panDate").getAsString());
        View debit = list.adapter.getView(0, null, list.bankcardLv);
        assertEquals("储蓄卡", ((TextView) debit.findViewById(R.id.tv_card_type)).getText().toString());
        assertEquals("信用卡", ((TextView) list.adapter.getView(1, null, list.bankcardLv).findViewById(R.id.tv_card_type)).getText().toString());
        debit.findViewById(R.id.iv_bank_delete).performClick();
        until(() -> list.adapter.getCount() == 1);
        assertEquals(1, user.cards.size());
    }

    @Test
    public void aFirstCardMustBeAValidDebitCard() {
        Screens.logIn(backend, "13900000012");
        AddBankcardActivity add = Screens.open(AddBankcardActivity.class, new Intent().putExtra("verify", 1).putExtra("from", 8));
        add.cardNumberEt.setText("6222020000000000001"); // a wrong check digit
        add.addBankcardNext.performClick();
        until(() -> "银行卡号输入有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("银行卡号输入有误", ShadowToast.getTextOfLatestToast());
        add.cardNumberEt.setText("6253300000000000006"); // a credit card
        add.addBankcardNext.performClick();
        until(() -> "首次添加银行卡必须是储蓄卡".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("首次添加银行卡必须是储蓄卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
    }
}
