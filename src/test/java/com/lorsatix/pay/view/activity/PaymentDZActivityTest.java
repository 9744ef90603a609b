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
import cardreader.sim.DingZhiTerminal;
import cardreader.sim.SimReader;

/**
 * A card payment on the DingZhi reader (the simulated one, linked as the reader's selection links
 * it), from the payment screen the selection opens: the amount typed is sent to the reader with the
 * card search; the reader's swiped card is checked with the backend, signed for, and paid; the
 * result screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDZActivityTest extends BackendScreens {

    private final DingZhiTerminal reader = new DingZhiTerminal();
    private final java.util.List<byte[]> frames = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    private Thread link;
    private State.User user;

    @Before
    public void setUp() {
        System.setProperty("reader.device.address", "00:11:22:33:44:55");
        System.setProperty("reader.card.pan", "6222021234567890123");
        System.setProperty("reader.card.expiry", "2712");
        System.setProperty("reader.card.type", "mag");
        user = backend.state.addUser("13900000002", "abc12345");
        JsonObject device = new JsonObject();
        device.addProperty("sn", SimReader.serial("DZ"));
        user.devices.add(device);
        State.Session session = backend.state.newSession();
        session.user = user;
        PrefsHelper.instance = null;
        PrefsHelper.getInstance().putString("Token", session.token);
        // the payment limits the start screen stores from the app's configuration
        PrefsHelper.getInstance().putInt("maxpaymoney", 5000000);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the app's frames go to the reader, and are kept
        java.io.OutputStream toReader = new java.io.OutputStream() {
            private final java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();

            @Override
            public void write(int b) throws java.io.IOException {
                reader.fromApp.write(b);
                frame.write(b);
                byte[] f = frame.toByteArray();
                if (f.length >= 4 && f.length == 4 + (((f[2] & 0xFF) << 8) | (f[3] & 0xFF)) + 2) {
                    frame.reset();
                    frames.add(f);
                }
            }
        };
        link = LinkedReader.link(RuntimeEnvironment.getApplication(), toReader, reader.toApp);
    }

    @After
    public void tearDown() throws InterruptedException {
        reader.close();
        LinkedReader.unlink(link);
        System.clearProperty("reader.device.address");
        System.clearProperty("reader.card.pan");
        System.clearProperty("reader.card.expiry");
        System.clearProperty("reader.card.type");
    }

    /** The payment screen as SelectDingZhiPosBtDeviceActivity opens it (with PosTypeNewActivity's extras). */
    private PaymentDZActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentDZActivity.class);
        intent.putExtra("selectedModelFirst", "DZ");
        intent.putExtra("posProducerNameShort", "鼎智");
        intent.putExtra("snStr", SimReader.serial("DZ"));
        intent.putExtra("macAddress", "00:11:22:33:44:55");
        intent.putExtra("scanFrom", 3);
        intent.putExtra("posPrice", 0);
        intent.putExtra("posPriceAlert", "");
        intent.putExtra("busChannelId", "4");
        intent.putExtra("authenticateSuccess", false);
        PaymentDZActivity screen = Robolectric.buildActivity(PaymentDZActivity.class, intent).setup().get();
        Screens.until(() -> "餐饮美食".contentEquals(screen.businessCategoryTv.getText()));
        return screen;
    }

    /** The data of the first frame the app sent with this command. */
    private byte[] dataOf(int cmd, int sub) {
        synchronized (frames) {
            for (byte[] f : frames) {
                if (f[4] == (byte) cmd && f[5] == (byte) sub) {
                    return java.util.Arrays.copyOfRange(f, 8, f.length - 2);
                }
            }
        }
        return null;
    }

    @Test
    public void aSwipedCardIsPaidAndTheResultShows() throws Exception {
        PaymentDZActivity screen = open();

        screen.paymentMoneyEv.setText("12.00");
        screen.paymentAffirmBtn.performClick();

        SignatureTwoActivity sign = Screens.follow(screen, SignatureTwoActivity.class);
        byte[] search = dataOf(0xB1, 0x01);
        assertEquals(1200, (search[6] & 0xFF) | (search[7] & 0xFF) << 8);
        PayResultActivity result = QuickPayJobTest.signs(sign);
        assertEquals("工商银行(0123)", result.getIntent().getStringExtra("bankCardInfo"));
        assertEquals(1200 - 306, user.money); // less the card channel's 0.50% and 3.00 a payment (debit card)
        assertEquals("餐饮美食", user.bills.get(0).get("serviceType").getAsString());
        assertEquals(View.VISIBLE, result.paySuccessLayout.getVisibility());
        BaseLineItemActivity detail = RecordDetailsJobTest.newestBill();
        assertEquals("12.00", detail.billValueTv.getText().toString());
        assertEquals("手续费3.06元(费率0.50%+3.00元/笔)", detail.allServiceFeeTv.getText().toString());
        assertEquals("8.94", detail.realMoneyTv.getText().toString());
        assertEquals("工商银行(0123)", detail.paymentCardInfoTv.getText().toString());
    }

    @Test
    public void aCardSearchThatTimesOutIsShown() throws Exception {
        // no card before the reader's time ran out (C4)
        System.clearProperty("reader.card.pan");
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
        coupon.addProperty("couponMoney", 200);
        Shop.of(backend.state, user).coupons.add(coupon);
        PaymentDZActivity screen = open();
        Screens.until(() -> "c9".equals(screen.selectedCouponId));

        screen.paymentMoneyEv.setText("12.00");
        screen.paymentAffirmBtn.performClick();
        QuickPayJobTest.signs(Screens.follow(screen, SignatureTwoActivity.class));
        assertEquals(3, coupon.get("status").getAsInt());
        assertEquals("c9", user.bills.get(0).get("couponId").getAsString());
        assertEquals(306 - 200, user.bills.get(0).get("serviceMoney").getAsInt()); // the fee less the coupon's 2.00
        assertEquals(1200 - 106, user.money);
    }
}
