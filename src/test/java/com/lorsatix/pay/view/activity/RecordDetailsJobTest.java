package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetBankAccountByQuickPayId;
import com.lorsatix.pay.view.javabean.GetJHAccountLogOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import backend.State;

/**
 * The details of what was collected: a record's row opens its bill (a refused payout's retry pays
 * it to another card), and a paid QR code's 完成 opens its order.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailsJobTest extends BackendScreens {

    @Test
    public void aRecordRowOpensItsBill() {
        State.User user = Screens.logIn(backend, "13900001811");
        backend.state.book(user, 12345, "手机闪付收款");
        backend.state.book(user, -2345, "提现到工商银行(0000)");

        CollectionRecordActivity records = Screens.open(CollectionRecordActivity.class, new Intent());
        until(() -> records.recordAdapter.getCount() == 2);
        records.recordAdapter.getView(1, null, records.todayRecordLv).performClick(); // the collection
        BaseLineItemActivity collection = follow(records, BaseLineItemActivity.class);
        until(() -> collection.createNewTimeTv.getText().length() > 2);
        assertEquals("123.45", collection.billValueTv.getText().toString());
        assertEquals("手机闪付收款", collection.descriptionTv.getText().toString());

        records.recordAdapter.getView(0, null, records.todayRecordLv).performClick(); // the payout
        BaseLineItemActivity payout = follow(records, BaseLineItemActivity.class);
        until(() -> payout.realMoneyTv.getText().toString().equals("21.45")); // less the 2.00 fee
        assertEquals("23.45", payout.billValueTv.getText().toString());
        assertFalse(payout.paymentHumanTv.isShown()); // a collection's payer row
        assertFalse(payout.finishTimeLl.isShown()); // a plan order's finish time
    }

    /** The newest bill's detail, opened from the collection records' first row. */
    static BaseLineItemActivity newestBill() {
        CollectionRecordActivity records = Screens.open(CollectionRecordActivity.class, new Intent());
        until(() -> records.recordAdapter.getCount() > 0);
        records.recordAdapter.getView(0, null, records.todayRecordLv).performClick();
        BaseLineItemActivity detail = follow(records, BaseLineItemActivity.class);
        until(() -> detail.createNewTimeTv.getText().length() > 2);
        return detail;
    }

    @Test
    public void anAccountLogReplyWithoutDataLeavesTheBillAsItWas() {
        State.User user = Screens.logIn(backend, "13900001815");
        backend.state.book(user, 12345, "手机闪付收款");
        BaseLineItemActivity detail = newestBill();
        detail.onSuccess(new Gson().fromJson("{\"code\":0,\"msg\":\"成功\"}", GetJHAccountLogOne.class));
        assertEquals("123.45", detail.billValueTv.getText().toString());
    }

    @Test
    public void aQuickPayBillWithoutItsCardNumberIsShown() {
        BaseLineItemUMActivity bill = Robolectric.buildActivity(BaseLineItemUMActivity.class, new Intent()).setup().get();
        bill.onSuccess(new Gson().fromJson("{\"code\":0,\"data\":{\"money\":5000,\"payBankName\":\"工商银行\","
                + "\"queryId\":\"Q1001\",\"orderStatus\":[]}}", GetBankAccountByQuickPayId.class));
        assertEquals("Q1001", bill.orderNumberTv.getText().toString());
    }

    @Test
    public void aRefusedPayoutIsPaidAgainToAnotherCard() {
        State.User user = Screens.logIn(backend, "13900001814");
        String first = backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "").get("bankCardId").getAsString();
        String other = backend.state.bindCard(user, "6228480000000000000", "13800001111", "", "").get("bankCardId").getAsString();
        user.payPwd = "135790";
        user.payPwdStatus = 1;
        JsonObject payout = backend.state.book(user, -2345, "提现到工商银行(0000)");
        payout.addProperty("bankCardId", first);
        payout.addProperty("status", 2); // the bank refused it
        payout.addProperty("statusMsg", "失败");
        payout.addProperty("bankResult", "账户状态异常");

        CollectionRecordActivity records = Screens.open(CollectionRecordActivity.class, new Intent());
        until(() -> records.recordAdapter.getCount() == 1);
        records.recordAdapter.getView(0, null, records.todayRecordLv).performClick();
        BaseLineItemActivity detail = follow(records, BaseLineItemActivity.class);
        until(() -> detail.enableRetry);
        assertEquals("账户状态异常", detail.failReason.getText().toString());
        detail.lineItemActionBar.rightTvBtn.performClick(); // retry
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button).performClick(); // another card
        Intent pick = Screens.started(detail);
        SwitchBankCardActivity cards = Screens.open(SwitchBankCardActivity.class, pick);
        until(() -> cards.bankCardAdapter.getCount() == 2);
        cards.bankCardLv.performItemClick(null, 1, 1);
        Screens.giveResult(cards, detail, pick);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick(); // 继续支付
        InputPaypwdActivity password = follow(detail, InputPaypwdActivity.class);
        password.payPwd.editText.setText("135790");
        until(password::isFinishing);
        assertEquals(other, payout.get("bankCardId").getAsString());
        assertEquals("提现到农业银行(0000)", payout.get("bankAccountMsg").getAsString());
    }

    @Test
    public void aPaidCodesDoneOpensItsOrder() throws Exception {
        State.User merchant = Screens.logIn(backend, "13900001812");
        doneStore(merchant, 18120);
        HomeActivity home = Screens.home(merchant);
        Screens.bodyTile(home, "聚合收款码");
        MyTransactionRecordMoneyActivity amount = follow(home, MyTransactionRecordMoneyActivity.class);
        until(() -> amount.paymentMoneyEv.getHint() != null);
        amount.paymentMoneyEv.setText("66.60");
        amount.paymentAffirmBtn.performClick();
        UnionPayQRcodeActivity code = follow(amount, UnionPayQRcodeActivity.class);
        try (InputStream paid = new URL(code.payUrl).openStream()) { // the payer's wallet
            paid.readAllBytes();
        }

        code.findViewById(R.id.barcode_accomplish).performClick(); // 完成
        BaseLineItemActivity order = follow(code, BaseLineItemActivity.class);
        until(() -> order.orderNumberTv.getText().toString().equals(code.payOrderIdStr));
        assertEquals("66.60", order.billValueTv.getText().toString());
        assertEquals("手续费0.25元(费率0.38%)", order.allServiceFeeTv.getText().toString()); // the code's rate
        assertEquals(6660, merchant.bills.get(0).get("grossMoney").getAsInt());
    }
}
