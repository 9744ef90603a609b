package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.started;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

/**
 * A bound card's service screen, opened from My Bank Cards: its details from the backend, its
 * opening branch changed on the card-info screen, and the card unbound.
 */
@RunWith(RobolectricTestRunner.class)
public class BankServiceJobTest extends BackendScreens {

    static BankServiceActivity openService(State.User user) {
        MyBankcardActivity cards = Screens.open(MyBankcardActivity.class, new Intent());
        until(() -> cards.adapter.getCount() == user.cards.size());
        cards.bankcardLv.performItemClick(null, 0, 0);
        BankServiceActivity service = follow(cards, BankServiceActivity.class);
        until(() -> !service.bankCardNumber.isEmpty());
        return service;
    }

    @Test
    public void cardBranchIsChanged() {
        State.User user = Screens.logIn(backend, "13900000241");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "").addProperty("sbNo", "102440300001");
        BankServiceActivity service = openService(user);
        assertEquals("储蓄卡", service.typeTv.getText().toString());
        service.bankInfoLinear.performClick();

        BankcardInfoActivity info = follow(service, BankcardInfoActivity.class);
        assertEquals("储蓄卡", info.cardInfoTv.getText().toString());
        assertEquals("广东/深圳", info.bankAccountAreaTv.getText().toString());
        assertEquals("中国工商银行深圳分行", info.bankAccountNameTv.getText().toString());
        info.bankAccountNameTv.performClick();
        Intent pickBranch = started(info);
        CityActivity branch = Screens.open(CityActivity.class, pickBranch);
        until(() -> branch.cityListView.getAdapter() != null);
        BankCardJobTest.pick(branch, "营业部");
        Screens.giveResult(branch, info, pickBranch);
        assertEquals("中国工商银行深圳营业部", info.bankAccountNameTv.getText().toString());
        info.saveBtn.performClick();
        until(info::isFinishing);
        assertEquals("102440300002", user.cards.get(0).get("sbNo").getAsString());
    }

    @Test
    public void theExpiryPickerReopensOnThePickedMonth() {
        State.User user = Screens.logIn(backend, "13900000243");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "", "");
        BankServiceActivity service = openService(user);
        service.bankInfoLinear.performClick();
        BankcardInfoActivity info = follow(service, BankcardInfoActivity.class);
        info.timeEt.setText("6/28"); // as the expiry picker writes June 2028
        info.selectedYear = 2028;
        info.timeEt.performClick();
        assertEquals(5, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMonth());
    }

    @Test
    public void anotherBankNeedsItsOwnBranch() throws Exception {
        State.User user = Screens.logIn(backend, "13900000243");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "").addProperty("sbNo", "102440300001");
        BankServiceActivity service = openService(user);
        service.bankInfoLinear.performClick();
        BankcardInfoActivity info = follow(service, BankcardInfoActivity.class);
        info.bankInfoTv.performClick();
        Intent pickBank = started(info);
        CityActivity bank = Screens.open(CityActivity.class, pickBank);
        until(() -> bank.cityListView.getAdapter() != null);
        BankCardJobTest.pick(bank, "建设银行");
        Screens.giveResult(bank, info, pickBank);
        info.saveBtn.performClick(); // the old bank's branch is no longer chosen
        settle(() -> false, 40);
        assertFalse(info.isFinishing());
    }

    @Test
    public void cardIsUnbound() {
        State.User user = Screens.logIn(backend, "13900000242");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "123", "12/28");
        BankServiceActivity service = openService(user);
        assertEquals("工商银行", service.bankNameTv.getText().toString());
        assertEquals("尾号 0006", service.lastNumberTv.getText().toString());
        service.unbindBtn.performClick();
        service.dialog.holder.messageView.performClick();
        until(service::isFinishing);
        assertTrue(user.cards.isEmpty());
        assertEquals(0, user.bankCreditCardStatus);
    }
}
