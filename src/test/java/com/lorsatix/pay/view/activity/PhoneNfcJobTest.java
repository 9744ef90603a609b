package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Queue;

import app.pay.presenter.PayState;
import backend.Shop;
import backend.State;

/**
 * A phone-NFC collection: the amount, the terminal's sign-in with the payment host, a debit card
 * tapped on the phone (answering the NFC tool's EMV commands), the payer's confirmation, the host's
 * authorisation and the paid trade reported; the result screen shows the amount and the balance
 * has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneNfcJobTest.TappedCard.class)
public class PhoneNfcJobTest extends BackendScreens {

    static final String PAN = "6222020000000000000";
    static final String AID = "A000000333010101";

    /** The card held to the phone: it answers the tool's commands in turn (PPSE, AID, GPO, record 1). */
    @Implements(IsoDep.class)
    public static class TappedCard extends ShadowIsoDep {
        static Queue<byte[]> answers = new ArrayDeque<>();

        @Override
        @Implementation
        protected void __constructor__(Tag tag) {
            super.__constructor__(tag);
            setTransceiveResponseQueue(answers);
        }
    }

    static String tlv(String tag, String value) {
        return tag + String.format("%02X", value.length() / 2) + value;
    }

    static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.US_ASCII)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    static byte[] bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The NFC screen (from Home's tile) after the amount, the terminal's sign-in and the card (pan) tapped on the phone. */
    static MobileNFCPaymentActivity tapped(State.User user, String pan, String amount) {
        Shop.of(backend.state, user).channels.put("3", new JsonObject());
        return tapped(Screens.home(user), pan, amount);
    }

    /** The same from this Home's 手机闪付 tile. */
    static MobileNFCPaymentActivity tapped(HomeActivity home, String pan, String amount) {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        shadowOf(adapter).setEnabled(true);
        String track2 = pan + "D2812201" + "0000000000F";
        TappedCard.answers.clear();
        TappedCard.answers.add(bytes(tlv("6F", tlv("84", hex("2PAY.SYS.DDF01"))
                + tlv("A5", tlv("BF0C", tlv("61", tlv("4F", AID) + tlv("87", "01"))))) + "9000"));
        TappedCard.answers.add(bytes(tlv("6F", tlv("84", AID) + tlv("A5", tlv("50", hex("UnionPay")))) + "9000"));
        TappedCard.answers.add(bytes(tlv("80", "7C00" + "08010100") + "9000"));
        TappedCard.answers.add(bytes(tlv("70", tlv("57", track2) + tlv("5F34", "01")) + "9000"));

        // Home's 手机闪付 tile: the register status first, then the NFC screen
        GridView tiles = home.findViewById(R.id.headFunctionGrid);
        View tile = tiles.getAdapter().getView(3, null, tiles);
        assertEquals("手机闪付", Screens.texts(tile));
        tile.performClick();
        ActivityController<MobileNFCPaymentActivity> controller =
                Robolectric.buildActivity(MobileNFCPaymentActivity.class, Screens.started(home)).setup();
        MobileNFCPaymentActivity nfc = controller.get();
        nfc.paymentMoneyEv.setText(amount);
        nfc.paymentAffirmBtn.performClick();
        // Signed in, the tool waits for a card with the screen in front.
        until(() -> PayState.nfcData != null && shadowOf(adapter).getEnabledActivity() == nfc);

        Tag tag = Tag.createMockTag(bytes("04A1B2C3"), new int[]{3}, new Bundle[]{new Bundle()}, 0);
        Intent tap = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        // held to the phone until the tool reads it (the tool forgets a card seen before it waits)
        until(() -> {
            if (PayState.nfcTool.tag == null && nfc.cardNumber == null) {
                controller.newIntent(tap);
            }
            return nfc.cardNumber != null;
        });
        return nfc;
    }

    @Test
    public void tappedCardIsPaidAndTheBalanceHasTheAmount() throws Exception {
        State.User user = Screens.logIn(backend, "13900000031");
        Shop.of(backend.state, user).channels.put("3", new JsonObject());
        HomeActivity home = Screens.home(user);
        MobileNFCPaymentActivity nfc = tapped(home, PAN, "123.45");
        until(() -> nfc.payDialog != null && nfc.payDialog.isShowing());
        nfc.payDialog.findViewById(R.id.paynow_btn_dialog_ic_pay).performClick();

        assertEquals("工商银行 0000 储蓄卡", nfc.bankCardInfo); // a debit card
        assertEquals("费率0.38%", nfc.dateTv.getText().toString()); // the tile's channel
        // the cardholder signs for the authorised trade, as after a reader payment
        PayResultActivity result = QuickPayJobTest.signs(Screens.follow(nfc, SignatureTwoActivity.class));
        assertEquals("123.45", result.moneyStr);
        assertFalse(result.findViewById(R.id.pay_loser_bigNumber).isShown()); // no 支付失败 on a paid result
        assertEquals(12345 - 47, user.money); // less the channel's 0.38%
        result.findViewById(R.id.pay_win_view_details).performClick(); // its detail, with the paying card
        BaseLineItemActivity detail = Screens.follow(result, BaseLineItemActivity.class);
        until(() -> "手机闪付收款(工商银行0000)".equals(detail.paymentHumanTv.getText().toString()));
        assertEquals("123.45", detail.billValueTv.getText().toString());
        assertEquals("手续费0.47元(费率0.38%)", detail.allServiceFeeTv.getText().toString());

        result.findViewById(R.id.receive_money_btn).performClick(); // 再收一笔: back on Home, below the result
        until(() -> result.isFinishing() && shadowOf(result).peekNextStartedActivity() == null && !home.isFinishing());
        MobileNFCPaymentActivity next = tapped(home, PAN, "20.00"); // its tile collects the next one
        until(() -> next.payDialog != null && next.payDialog.isShowing());
        next.payDialog.findViewById(R.id.paynow_btn_dialog_ic_pay).performClick();
        assertEquals("20.00", QuickPayJobTest.signs(Screens.follow(next, SignatureTwoActivity.class)).moneyStr);
        assertEquals(12345 - 47 + 2000 - 8, user.money);
    }

    /** The operator closes the user's phone-NFC channel while the payer signs: the trade's report is refused, its result shows the failure. */
    @Test
    public void aTradeReportedAfterItsChannelClosedShowsTheFailure() {
        State.User user = Screens.logIn(backend, "13900000033");
        MobileNFCPaymentActivity nfc = tapped(user, PAN, "12.00");
        until(() -> nfc.payDialog != null && nfc.payDialog.isShowing());
        nfc.payDialog.findViewById(R.id.paynow_btn_dialog_ic_pay).performClick();
        SignatureTwoActivity signature = Screens.follow(nfc, SignatureTwoActivity.class);
        Shop.of(backend.state, user).channels.remove("3");

        PayResultActivity result = QuickPayJobTest.signs(signature);
        assertTrue(result.findViewById(R.id.pay_loser_bigNumber).isShown());
        assertEquals("手机闪付未开通", result.failedReasonTv.getText().toString());
        assertFalse(result.findViewById(R.id.pay_win_bigNumber).isShown()); // no paid amount
        assertEquals(0, user.money);
        result.findViewById(R.id.receive_money_again_btn).performClick(); // 重新收款 opens no reader screen
        assertNull(shadowOf(result).getNextStartedActivity());
        assertTrue(result.isFinishing());
    }

    @Test
    public void aCreditCardOverTheLimitIsAuthenticatedFirst() {
        MobileNFCPaymentActivity nfc = tapped(Screens.logIn(backend, "13900000032"), "6253300000000000006", "6000.00");
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.primary) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick(); // 去认证
        Intent next = Screens.started(nfc);
        assertEquals(AuthenticationBankcardInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("工商银行 信用卡", next.getStringExtra("cardInfo"));
        nfc.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // this payment left
        until(() -> PayState.nfcData == null);
    }
}
