package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.pay.password.PasswordDialog;
import backend.Shop;
import backend.State;

/**
 * A quick-pay (card-not-present) collection from Home's 快捷收款 tile, on the tile's channel: the
 * amount, the credit card opened for quick pay, the order, the SMS code the card's mobile gets,
 * the pay password, the cardholder's signature, then the payment; the result shows the amount and
 * the bill is booked less the channel's fee.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPayJobTest extends BackendScreens {

    @Test
    public void creditCardIsOpenedForQuickPayAndPaid() {
        State.User user = Screens.logIn(backend, "13900000051");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "123", "12/28");

        CollectMoneyActivity collect = quickTile(backend, user);
        // the tile's channel (快捷支付T1): its credit-card rate, credit cards only, the pay password asked
        assertEquals("费率0.55%", collect.rateTv.getText().toString());
        assertEquals(1, collect.jhv3PayPwdType);
        until(() -> collect.creditCardTv.getText().toString().contains("尾号"));
        assertEquals("工商银行 尾号0006 信用卡", collect.creditCardTv.getText().toString());
        collect.moneyEt.setText("1234.56");
        collect.nextBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick(); // 开通支付
        until(() -> collect.jhv3YlkjStatus == 1);
        collect.nextBtn.performClick();

        SignatureTwoActivity signature = follow(entersSmsCodeAndPassword(backend, collect, "13800002222"), SignatureTwoActivity.class);
        PayResultActivity result = signs(signature);
        assertEquals("1234.56", result.moneyStr);
        assertTrue(signature.isFinishing()); // the signed payment's screen closes with its result
        result.findViewById(R.id.pay_win_view_details).performClick(); // 查看详情: the bill the result names
        BaseLineItemActivity paid = follow(result, BaseLineItemActivity.class);
        until(() -> "1234.56".equals(paid.billValueTv.getText().toString()));
        assertEquals("手续费6.79元(费率0.55%)", paid.allServiceFeeTv.getText().toString());
        // 1234.56 less the channel's 0.55% (6.79), settled to the debit card at once.
        assertEquals(122777, user.bills.get(0).get("money").getAsInt());
        assertEquals(0, user.money);
        BaseLineItemActivity detail = RecordDetailsJobTest.newestBill();
        assertEquals("1234.56", detail.billValueTv.getText().toString());
        assertEquals("手续费6.79元(费率0.55%)", detail.allServiceFeeTv.getText().toString());
        result.findViewById(R.id.receive_money_btn).performClick(); // 再收一笔: back on the collection screen below
        until(() -> result.isFinishing() && !collect.isFinishing());
    }

    /**
     * Home's 快捷收款 tile tapped by a verified user with a debit and a credit card, a pay password
     * and merchant papers for the tile's channel: the collection screen the register status opens.
     */
    static CollectMoneyActivity quickTile(backend.Backend backend, State.User user) {
        Shop.of(backend.state, user).channels.put("1", new JsonObject());
        HomeActivity home = Screens.home(user);
        user.payPwd = "135790";
        user.payPwdStatus = 1;
        GridView tiles = home.findViewById(R.id.headFunctionGrid);
        tiles.getAdapter().getView(2, null, tiles).performClick(); // 快捷收款
        return follow(home, CollectMoneyActivity.class);
    }

    /** From the collection screen: the order's SMS code sent to the card's mobile, the pay password on the shuffled keypad, a signature. */
    static PayResultActivity paysWithSmsCode(backend.Backend backend, CollectMoneyActivity collect, String cardMobile) {
        return signs(follow(entersSmsCodeAndPassword(backend, collect, cardMobile), SignatureTwoActivity.class));
    }

    /** From the collection screen: the order's SMS code sent to the card's mobile, the pay password on the shuffled keypad. */
    static InputPaypwdNewActivity entersSmsCodeAndPassword(backend.Backend backend, CollectMoneyActivity collect, String cardMobile) {
        InputPaypwdNewActivity password = follow(entersSmsCode(backend, collect, cardMobile), InputPaypwdNewActivity.class);
        PasswordDialog keypad = password.payDialog;
        for (char digit : "135790".toCharArray()) { // the keys are shuffled
            int key = keypad.keyNumbers.indexOf(Map.of("num", String.valueOf(digit)));
            keypad.keypadGrid.getAdapter().getView(key, null, keypad.keypadGrid).findViewById(R.id.tv_number).performClick();
        }
        return password;
    }

    /** From the collection screen: the order's SMS code sent to the card's mobile, entered. */
    static FastPaymentActivity entersSmsCode(backend.Backend backend, CollectMoneyActivity collect, String cardMobile) {
        FastPaymentActivity fast = follow(collect, FastPaymentActivity.class);
        fast.resend.performClick();
        until(() -> backend.state.smsCode(cardMobile) != null);
        fast.verifyCodeEt.setText(backend.state.smsCode(cardMobile).code);
        fast.paymentBtn.performClick();
        return fast;
    }

    /** A signature drawn and saved: the payment's result. */
    static PayResultActivity signs(SignatureTwoActivity signature) {
        signature.mSignView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        signature.mSignView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        signature.mSignView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 60, 0));
        signature.findViewById(R.id.tv_save).performClick();
        return follow(signature, PayResultActivity.class);
    }
}
