package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.mf.mpos.pub.Controler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util3.PrefsHelper;
import backend.Readers;
import backend.State;

/**
 * A card payment on the Mofang (MF) reader screen: the amount typed and confirmed, the card set by
 * the reader properties is read for that amount, checked with the backend, its PIN taken, and the
 * card data with the PIN block handed to the signature screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMofangActivityTest extends BackendScreens {

    static final String ADDRESS = "00:11:22:33:44:66";
    static final String PAN = "6222021234567890123";

    @After
    public void clear() {
        Controler.disconnectPos();
        for (String p : new String[]{"reader.device.address", "reader.card.pan", "reader.card.expiry", "reader.card.pin"}) {
            System.clearProperty(p);
        }
    }

    @Test
    public void theCardReadForTheAmountIsCheckedAndGoesToTheSignatureWithItsPinBlock() throws Exception {
        State.User user = backend.state.addUser("13900000066", "abc12345");
        State.Session session = backend.state.newSession();
        session.user = user;
        com.google.gson.JsonObject device = new com.google.gson.JsonObject();
        device.addProperty("sn", "MF001122334466");
        user.devices.add(device);
        PrefsHelper.getInstance().putString("Token", session.token);
        PrefsHelper.getInstance().putInt("maxpaymoney", 5000000);
        System.setProperty("reader.device.address", ADDRESS);
        System.setProperty("reader.card.pan", PAN);
        System.setProperty("reader.card.expiry", "2912");
        System.setProperty("reader.card.pin", "123456");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Controler.connectPos(ADDRESS);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMofangActivity.class)
                .putExtra("scanFrom", 3).putExtra("macAddress", ADDRESS).putExtra("snStr", "MF001122334466")
                .putExtra("busChannelId", "1")
                .putExtra("posProducerNameShort", RuntimeEnvironment.getApplication().getString(com.lorsatix.pay.R.string.pos_producer_short_mf));
        ActivityController<PaymentMofangActivity> controller = Robolectric.buildActivity(PaymentMofangActivity.class, intent).setup();
        PaymentMofangActivity screen = controller.get();
        screen.paymentMoneyEv.setText("100");
        screen.paymentAffirmBtn.performClick();

        Intent signature = null;
        for (int i = 0; i < 400 && signature == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            signature = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(signature);
        assertEquals(SignatureTwoActivity.class.getName(), signature.getComponent().getClassName());
        assertEquals(PAN, signature.getStringExtra("cardNumStr"));
        assertEquals(1, backend.readers.cardChecks.size());
        Readers.CardCheck check = backend.readers.cardChecks.get(0);
        assertEquals(PAN, check.cardNum);
        assertEquals("MF001122334466", check.sn);
        assertEquals(10000, check.amount);
        // ISO 9564 format 0 of 123456 for the PAN, clear (no PIN key was loaded).
        assertEquals("06122662A9876FED", signature.getStringExtra("pinStr"));
    }
}
