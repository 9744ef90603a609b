package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.landicorp.android.mpos.newReader.LandiReader;
import com.landicorp.android.mpos.newReader.PublicInterface;
import com.lorsatix.pay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util3.PrefsHelper;
import backend.Readers;
import backend.State;

/**
 * A card payment on the Liandi (Landi) reader screen: the linked reader reads the card for the
 * typed amount, the backend checks it, the reader takes the PIN and the signature screen gets the
 * card with its PIN block and the reader's serial number.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentLiandiActivityTest extends BackendScreens {

    static final String ADDRESS = "00:11:22:33:44:77";
    static final String PAN = "6222021234567890123";

    @After
    public void clear() {
        LandiReader.instance = null;
        for (String p : new String[]{"reader.device.address", "reader.card.pan", "reader.card.expiry", "reader.card.pin", "reader.card.type"}) {
            System.clearProperty(p);
        }
    }

    @Test
    public void theCardReadForTheAmountIsCheckedAndGoesToTheSignatureWithItsPinBlock() throws Exception {
        State.User user = session("13900000077", "abc12345");
        com.google.gson.JsonObject device = new com.google.gson.JsonObject();
        device.addProperty("sn", "LD001122334477");
        user.devices.add(device);
        PrefsHelper.getInstance().putInt("maxpaymoney", 5000000);
        System.setProperty("reader.device.address", ADDRESS);
        System.setProperty("reader.card.pan", PAN);
        System.setProperty("reader.card.expiry", "2912");
        System.setProperty("reader.card.pin", "123456");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LandiReader.instance = null;
        LandiReader reader = LandiReader.getInstance(RuntimeEnvironment.getApplication());
        reader.connectDeviceWithBluetooth(ADDRESS, new PublicInterface.ConnectDeviceListener() {
            public void connectSuccess() {
            }

            public void connectFailed(String errMsg) {
            }

            public void deviceDisconnect() {
            }
        });
        settle(reader::isConnect);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentLiandiActivity.class)
                .putExtra("scanFrom", 3).putExtra("macAddress", ADDRESS).putExtra("snStr", "LD001122334477")
                .putExtra("busChannelId", "1")
                .putExtra("posProducerNameShort", RuntimeEnvironment.getApplication().getString(R.string.pos_producer_short_ld));
        PaymentLiandiActivity screen = Robolectric.buildActivity(PaymentLiandiActivity.class, intent).setup().get();
        settle(() -> screen.landiReader != null);
        screen.paymentMoneyEv.setText("100");
        screen.paymentAffirmBtn.performClick();

        Intent[] signature = new Intent[1];
        settle(() -> (signature[0] = shadowOf(screen).getNextStartedActivity()) != null, 400);
        assertNotNull(signature[0]);
        assertEquals(SignatureTwoActivity.class.getName(), signature[0].getComponent().getClassName());
        assertEquals(PAN, signature[0].getStringExtra("cardNumStr"));
        assertEquals("LD001122334477", signature[0].getStringExtra("deviceSn"));
        assertEquals(1, backend.readers.cardChecks.size());
        Readers.CardCheck check = backend.readers.cardChecks.get(0);
        assertEquals(PAN, check.cardNum);
        assertEquals(10000, check.amount);
        // ISO 9564 format 0 of 123456 for the PAN, clear (no PIN key was loaded).
        assertEquals("06122662A9876FED", signature[0].getStringExtra("pinStr"));
        assertEquals("001", signature[0].getStringExtra("serialNumStr"));

        // then a magnetic card on the same screen: no chip data or sequence number of the chip card
        System.setProperty("reader.card.type", "mag");
        screen.paymentAffirmBtn.performClick();
        settle(() -> (signature[0] = shadowOf(screen).getNextStartedActivity()) != null, 400);
        assertEquals("", signature[0].getStringExtra("data55Str"));
        assertEquals("", signature[0].getStringExtra("serialNumStr"));
    }
}
