package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.callback.LinkedReader;
import app.util3.PrefsHelper;
import backend.Shop;
import backend.State;

/**
 * A card payment on the DingZhi reader, from the payment screen the reader's selection opens:
 * the amount typed is sent to the reader with the card search; the reader's swiped card is checked
 * with the backend, signed for, and paid; the result screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDZActivityTest extends BackendScreens {

    private final LinkedReader reader = new LinkedReader();
    private State.User user;

    @Before
    public void setUp() {
        System.setProperty("reader.card.pan", "6222021234567890123");
        System.setProperty("reader.card.expiry", "2712");
        System.setProperty("reader.card.type", "mag");
        user = backend.state.addUser("13900000002", "abc12345");
        JsonObject device = new JsonObject();
        device.addProperty("sn", "DZ20240001");
        user.devices.add(device);
        State.Session session = backend.state.newSession();
        session.user = user;
        PrefsHelper.instance = null;
        PrefsHelper.getInstance().putString("Token", session.token);
        // the payment limits the start screen stores from the app's configuration
        PrefsHelper.getInstance().putInt("maxpaymoney", 5000000);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        reader.link(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws InterruptedException {
        reader.unlink();
        System.clearProperty("reader.card.pan");
        System.clearProperty("reader.card.expiry");
        System.clearProperty("reader.card.type");
    }

    static byte[] tlv(String... fields) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (String f : fields) {
            out.write(f.length());
            out.write(f.getBytes(), 0, f.length());
        }
        return out.toByteArray();
    }

    /** The payment screen as SelectDingZhiPosBtDeviceActivity opens it (with PosTypeNewActivity's extras). */
    private PaymentDZActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentDZActivity.class);
        intent.putExtra("selectedModelFirst", "DZ");
        intent.putExtra("posProducerNameShort", "鼎智");
        intent.putExtra("snStr", "DZ20240001");
        intent.putExtra("macAddress", "00:11:22:33:44:55");
        intent.putExtra("scanFrom", 3);
        intent.putExtra("posPrice", 0);
        intent.putExtra("posPriceAlert", "");
        intent.putExtra("busChannelId", "4");
        intent.putExtra("authenticateSuccess", false);
        // A1 01: the reader tells its device id, version, address and serial number
        reader.answer(0xA1, 0x01, 0, tlv("D001", "1.0", "00:11:22:33:44:55", "DZ20240001"));
        PaymentDZActivity screen = Robolectric.buildActivity(PaymentDZActivity.class, intent).setup().get();
        Screens.until(() -> "餐饮美食".contentEquals(screen.businessCategoryTv.getText()));
        return screen;
    }

    @Test
    public void aSwipedCardIsPaidAndTheResultShows() throws Exception {
        // B1 01 (wait for a card) answered with C2: a magnetic-stripe card was swiped
        reader.answer(0xB1, 0x01, 0xC2);
        PaymentDZActivity screen = open();

        screen.paymentMoneyEv.setText("12.00");
        screen.paymentAffirmBtn.performClick();

        SignatureTwoActivity sign = Screens.follow(screen, SignatureTwoActivity.class);
        byte[] search = reader.dataOf(0xB1, 0x01);
        assertEquals(1200, (search[6] & 0xFF) | (search[7] & 0xFF) << 8);
        PayResultActivity result = QuickPayJobTest.signs(sign);
        assertEquals("工商银行(0123)", result.getIntent().getStringExtra("bankCardInfo"));
        assertEquals(1200, user.money);
        assertEquals("餐饮美食", user.bills.get(0).get("serviceType").getAsString());
        assertEquals(View.VISIBLE, result.paySuccessLayout.getVisibility());
    }

    @Test
    public void aCardSearchThatTimesOutIsShown() throws Exception {
        // C4: no card before the reader's time ran out
        reader.answer(0xB1, 0x01, 0xC4);
        PaymentDZActivity screen = open();

        screen.paymentMoneyEv.setText("12.00");
        screen.paymentAffirmBtn.performClick();

        Screens.until(() -> screen.alertDialog.isShowing());
        assertEquals(screen.getString(R.string.read_timeout), screen.alertDialog.holder.titleText.getText().toString());
    }

    @Test
    public void thePickedCouponIsUsedByThePayment() throws Exception {
        PrefsHelper.getInstance().putBoolean("autoBalance", true); // as the start screen keeps the setting
        JsonObject coupon = CouponListActivityTest.coupon("c9", 1, "2099-01-01 00:00:00");
        coupon.addProperty("couponPayType", 1);
        Shop.of(backend.state, user).coupons.add(coupon);
        reader.answer(0xB1, 0x01, 0xC2);
        PaymentDZActivity screen = open();
        Screens.until(() -> "c9".equals(screen.selectedCouponId));

        screen.paymentMoneyEv.setText("12.00");
        screen.paymentAffirmBtn.performClick();
        QuickPayJobTest.signs(Screens.follow(screen, SignatureTwoActivity.class));
        assertEquals(3, coupon.get("status").getAsInt());
        assertEquals("c9", user.bills.get(0).get("couponId").getAsString());
    }
}
