package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;

import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.pay.password.PasswordDialog;
import backend.State;

/**
 * A quick-pay (card-not-present) collection: the amount, the credit card opened for quick pay, the
 * order, the SMS code the card's mobile gets, the pay password, the cardholder's signature, then
 * the payment; the result shows the amount and the bill is booked less the fee.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPayJobTest extends BackendScreens {

    @Test
    public void creditCardIsOpenedForQuickPayAndPaid() {
        State.User user = Screens.logIn(backend, "13900000051");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "123", "12/28");
        user.payPwd = "135790";
        user.payPwdStatus = 1;

        CollectMoneyActivity collect = Screens.open(CollectMoneyActivity.class, quickPayTile());
        until(() -> collect.creditCardTv.getText().toString().contains("尾号"));
        assertEquals("工商银行 尾号0006 信用卡", collect.creditCardTv.getText().toString());
        collect.moneyEt.setText("500");
        collect.nextBtn.performClick();
        // Not yet opened for quick pay: the app offers to open it.
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        until(() -> collect.jhv3YlkjStatus == 1);
        collect.nextBtn.performClick();

        PayResultActivity result = paysWithSmsCode(backend, collect, "13800002222");
        assertEquals("500.00", result.moneyStr);
        // 500.00 less the quick channel's 0.55%, settled to the debit card at once.
        assertEquals(49725, user.bills.get(0).get("money").getAsInt());
        assertEquals(0, user.money);
    }

    /** The quick-pay screen's extras as the home screen's quick-pay tile starts it. */
    static Intent quickPayTile() {
        return new Intent().putExtra("homeFrom", 0).putExtra("titelFee", "0.55%").putExtra("jhv3PayPwdType", 1)
                .putExtra("minMoney", 1000).putExtra("maxMoney", 5000000);
    }

    /** From the collection screen: the order's SMS code sent to the card's mobile, the pay password on the shuffled keypad, a signature. */
    static PayResultActivity paysWithSmsCode(backend.Backend backend, CollectMoneyActivity collect, String cardMobile) {
        FastPaymentActivity fast = follow(collect, FastPaymentActivity.class);
        fast.resend.performClick();
        until(() -> backend.state.smsCode(cardMobile) != null);
        fast.verifyCodeEt.setText(backend.state.smsCode(cardMobile).code);
        fast.paymentBtn.performClick();

        InputPaypwdNewActivity password = follow(fast, InputPaypwdNewActivity.class);
        PasswordDialog keypad = password.payDialog;
        for (char digit : "135790".toCharArray()) { // the keys are shuffled
            int key = keypad.keyNumbers.indexOf(Map.of("num", String.valueOf(digit)));
            keypad.keypadGrid.getAdapter().getView(key, null, keypad.keypadGrid).findViewById(R.id.tv_number).performClick();
        }
        return signs(follow(password, SignatureTwoActivity.class));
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
