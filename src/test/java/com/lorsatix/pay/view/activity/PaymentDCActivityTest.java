package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import app.bluetooth.connection.BluetoothConnection;
import app.bluetooth.connection.BluetoothConnector;
import app.firmware.SwipeController;
import app.firmware.SwiperManager;
import app.util3.PrefsHelper;
import backend.State;
import cardreader.sim.DongLianTerminal;
import cardreader.sim.SimReader;
import radio.BluetoothRadio;

/**
 * A card payment on the DongLian (DC) reader, linked as its selection screen links it (SPP): the
 * amount typed goes to the reader with the swipe; the swiped card (the reader.card.* properties) is
 * checked with the backend, its PIN block taken on the reader, and the card data with it reaches the
 * signature screen; signed for, the payment is booked with that amount and the result shows.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = RealSleep.class)
public class PaymentDCActivityTest extends BackendScreens {

    static final String ADDRESS = "00:11:22:33:44:77";

    private final DongLianTerminal reader = new DongLianTerminal();
    /** The frames the app sent the reader. */
    private final List<byte[]> requests = Collections.synchronizedList(new ArrayList<byte[]>());

    @After
    public void tearDown() {
        reader.close();
        for (String p : new String[]{"reader.device.address", "reader.card.pan", "reader.card.expiry", "reader.card.pin", "reader.card.type"}) {
            System.clearProperty(p);
        }
    }

    static <T> T await(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void aSwipedCardIsCheckedSignedForAndPaid() throws Exception {
        State.User user = backend.state.addUser("13900000077", "abc12345");
        State.Session session = backend.state.newSession();
        session.user = user;
        JsonObject device = new JsonObject();
        device.addProperty("sn", "DC20240077");
        user.devices.add(device);
        PrefsHelper.getInstance().putString("Token", session.token);
        PrefsHelper.getInstance().putInt("maxpaymoney", 5000000);
        System.setProperty("reader.device.address", ADDRESS);
        System.setProperty("reader.card.pan", "6222021234567890123");
        System.setProperty("reader.card.expiry", "2712");
        System.setProperty("reader.card.pin", "123456");
        System.setProperty("reader.card.type", "mag");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        BluetoothRadio.carry(() -> {
            BluetoothConnection link = BluetoothConnector.getInstance().connection;
            return link.connected ? link.socket : null;
        }, new OutputStream() {
            private final ByteArrayOutputStream frame = new ByteArrayOutputStream();

            @Override
            public void write(int b) throws java.io.IOException {
                reader.fromApp.write(b);
                frame.write(b);
                byte[] f = frame.toByteArray();
                if (f.length >= 4 && f.length == 4 + Integer.parseInt(String.format("%02X%02X", f[2], f[3])) + 2) {
                    frame.reset();
                    requests.add(f);
                }
            }
        }, reader.toApp);
        // the link SelectDongLianPosBtDeviceActivity makes to the reader picked from its list
        ((SwiperManager) SwiperManager.getInstance(RuntimeEnvironment.getApplication())).facade.connectDevice(ADDRESS, 20L);
        assertTrue(await(() -> ((SwiperManager) SwiperManager.getInstance(RuntimeEnvironment.getApplication())).isConnected() ? true : null));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentDCActivity.class)
                .putExtra("selectedModelFirst", "DC").putExtra("posProducerNameShort", "东联")
                .putExtra("snStr", "DC20240077").putExtra("macAddress", ADDRESS).putExtra("scanFrom", 3)
                .putExtra("posPrice", 0).putExtra("posPriceAlert", "").putExtra("busChannelId", "4")
                .putExtra("authenticateSuccess", false);
        PaymentDCActivity screen = Robolectric.buildActivity(PaymentDCActivity.class, intent).setup().get();
        await(() -> "餐饮美食".contentEquals(screen.businessCategoryTv.getText()) ? true : null);
        screen.paymentMoneyEv.setText("12.00");
        screen.paymentAffirmBtn.performClick();

        Intent signature = await(() -> shadowOf(screen).getNextStartedActivity());
        // the swipe command (D1 21) carries the amount in its tag 03, "0000001200" and "00"
        assertEquals("D121", SimReader.hex(requests.get(0)).substring(10, 14));
        assertTrue(SimReader.hex(requests.get(0)).contains("0306000000120000"));
        assertEquals(SignatureTwoActivity.class.getName(), signature.getComponent().getClassName());
        assertEquals("6222021234567890123", signature.getStringExtra("cardNumStr"));
        assertEquals(SimReader.hex(SimReader.pinBlock("123456", "6222021234567890123", null)), signature.getStringExtra("pinStr"));
        assertEquals(1200, backend.readers.cardChecks.get(0).amount);
        PayResultActivity result = QuickPayJobTest.signs(Screens.open(SignatureTwoActivity.class, signature));
        assertEquals(1200, user.bills.get(0).get("grossMoney").getAsInt());
        assertEquals(android.view.View.VISIBLE, result.paySuccessLayout.getVisibility());
    }

    @Test
    public void aPinReadOfStatus00WithNoListenerSetIsNoCrash() {
        // as after the reader screen, which clears the listener when it goes
        SwipeController.swipeListener = null;
        SwipeController.uiHandler.sendEmptyMessage(1077);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
