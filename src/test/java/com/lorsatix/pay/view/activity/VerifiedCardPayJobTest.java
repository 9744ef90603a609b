package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/**
 * A quick-pay collection through the SMS-verified card: from Home's quick tile, the collect screen
 * with its order placed, the jump to the SMS check (VerifyPhoneNumberActivity), the code the card's mobile gets,
 * the pay password, the signature, then the payment; the result shows the amount and the bill is
 * booked less the fee.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifiedCardPayJobTest extends BackendScreens {

    @Test
    public void anOrderIsPaidWithTheSmsCodeOfTheVerifiedCard() {
        State.User user = Screens.logIn(backend, "13900000281");
        VerifyPhoneNumberActivity verify = smsCheckOf30000(user, "13900000281");
        assertEquals("我们已向 139****0281 发送验证码", verify.verifyDescription.getText().toString());
        verify.resend.performClick();
        until(() -> backend.state.smsCode("13900000281") != null && verify.orderId != null);
        verify.verifyCodeEt.setText(backend.state.smsCode("13900000281").code);
        verify.verifyNextStep.performClick();

        InputPaypwdActivity password = follow(verify, InputPaypwdActivity.class);
        password.payPwd.editText.setText("135790");
        PayResultActivity result = QuickPayJobTest.signs(follow(password, SignatureTwoActivity.class));
        assertEquals("30000.00", result.moneyStr);
        // 30000.00 less the tile's channel's 0.55%.
        assertEquals(2983500, user.bills.get(0).get("money").getAsInt());
    }

    @Test
    public void aFirstUnrecognisedFingerOffersThePayPassword() {
        Screens.logIn(backend, "13900000282");
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        app.util3.PrefsHelper.getInstance().putBoolean("fingerPrintPaymentOpened", true);
        VerifyPhoneNumberActivity verify = Screens.open(VerifyPhoneNumberActivity.class, new Intent());
        until(() -> verify.fingerprintManager.isListening());
        sensor.authenticationFails();
        assertTrue(verify.errorDialog.isShowing());
    }

    @Test
    public void aMistypedPayPasswordCanBeTypedAgain() {
        State.User user = Screens.logIn(backend, "13900000283");
        VerifyPhoneNumberActivity verify = smsCheckOf30000(user, "13900000283");
        verify.resend.performClick();
        until(() -> backend.state.smsCode("13900000283") != null && verify.orderId != null);
        verify.verifyCodeEt.setText(backend.state.smsCode("13900000283").code);
        verify.verifyNextStep.performClick();

        InputPaypwdActivity password = follow(verify, InputPaypwdActivity.class);
        password.payPwd.editText.setText("135791");
        until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password.payPwd.editText.setText("135790"); // typed again on the same screen
        follow(password, SignatureTwoActivity.class);
    }

    /** Binds a debit card and the verified credit card (on the user's mobile), and orders 30000 from Home's quick tile up to the SMS check. */
    private VerifyPhoneNumberActivity smsCheckOf30000(State.User user, String mobile) {
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        backend.state.bindCard(user, "6253300000000000006", mobile, "123", "12/28").addProperty("jhv3YLKJStatus", 1);

        CollectMoneyActivity collect = QuickPayJobTest.quickTile(backend, user);
        until(() -> collect.creditCardTv.getText().toString().contains("尾号"));
        collect.moneyEt.setText("30000");
        collect.nextBtn.performClick();
        until(() -> collect.quickFateMoneyType == 1); // the order is split over two days
        collect.jumpIv.performClick();
        return follow(collect, VerifyPhoneNumberActivity.class);
    }
}
