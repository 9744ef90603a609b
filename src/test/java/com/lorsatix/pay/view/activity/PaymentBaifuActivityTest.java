package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.pax.cswiper.api.PaxCSwiper;
import com.pax.cswiper.util.DeviceInfo;
import com.lorsatix.pay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util3.PrefsHelper;

/**
 * A card payment on the Baifu (PAX) reader screen: the opened reader reads the card for the typed
 * amount and takes its PIN, and the signature screen gets the card with its chip data, PIN block
 * and the reader's serial number (no card check with the backend on this reader's path); signed,
 * the payment is booked by the backend with that amount and the result shown, and the upload
 * service it starts hands a kept signature to the payment's bill.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentBaifuActivityTest extends BackendScreens {

    static final String ADDRESS = "00:11:22:33:44:88";
    static final String PAN = "6222021234567890123";

    @After
    public void clear() {
        PaxCSwiper.getInstance(RuntimeEnvironment.getApplication()).closeDevice();
        PaxCSwiper.instance = null;
        for (String p : new String[]{"reader.device.address", "reader.card.pan", "reader.card.expiry", "reader.card.pin"}) {
            System.clearProperty(p);
        }
    }

    @Test
    public void theCardReadForTheAmountGoesToTheSignatureWithItsPinBlock() throws Exception {
        backend.State.User user = session("13900000088", "abc12345");
        com.google.gson.JsonObject device = new com.google.gson.JsonObject();
        device.addProperty("sn", "TU001122334488");
        user.devices.add(device);
        PrefsHelper.getInstance().putInt("maxpaymoney", 5000000);
        System.setProperty("reader.device.address", ADDRESS);
        System.setProperty("reader.card.pan", PAN);
        System.setProperty("reader.card.expiry", "2912");
        System.setProperty("reader.card.pin", "123456");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PaxCSwiper.instance = null;
        assertTrue(PaxCSwiper.getInstance(RuntimeEnvironment.getApplication()).openDevice(new DeviceInfo("TU001122334488", ADDRESS)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentBaifuActivity.class)
                .putExtra("scanFrom", 3).putExtra("macAddress", ADDRESS).putExtra("snStr", "TU001122334488")
                .putExtra("busChannelId", "1")
                .putExtra("posProducerNameShort", RuntimeEnvironment.getApplication().getString(R.string.pos_producer_short_ty));
        PaymentBaifuActivity screen = Robolectric.buildActivity(PaymentBaifuActivity.class, intent).setup().get();
        screen.paymentMoneyEv.setText("100");
        screen.paymentAffirmBtn.performClick();

        Intent[] signature = new Intent[1];
        settle(() -> (signature[0] = shadowOf(screen).getNextStartedActivity()) != null, 400);
        assertNotNull(signature[0]);
        assertEquals(SignatureTwoActivity.class.getName(), signature[0].getComponent().getClassName());
        assertEquals(PAN, signature[0].getStringExtra("cardNumStr"));
        assertEquals("TU001122334488", signature[0].getStringExtra("deviceSn"));
        // The chip's data carries the amount the reader was asked for (9F02, in fen).
        assertTrue(signature[0].getStringExtra("data55Str").contains("9F0206000000010000"));
        assertEquals(10000, signature[0].getIntExtra("payMoney", 0));
        // ISO 9564 format 0 of 123456 for the PAN, clear (no PIN key was loaded).
        assertEquals("06122662A9876FED", signature[0].getStringExtra("pinStr"));

        QuickPayJobTest.signs(Screens.open(SignatureTwoActivity.class, signature[0]));
        assertEquals(1, user.bills.size());
        assertEquals(10000, user.bills.get(0).get("grossMoney").getAsInt());

        // the upload service the payment started takes a signature the screen kept (as after a failed upload)
        Intent upload;
        do {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!com.lorsatix.pay.view.service.UploadSignatureService.class.getName().equals(upload.getComponent().getClassName()));
        assertEquals(user.bills.get(0).get("orderId").getAsString(), upload.getStringExtra("bankAccountId"));
        java.io.File kept = new java.io.File(app.util3.CacheDirs.getBasePath() + "/sign/guid1.jpg");
        kept.getParentFile().mkdirs();
        java.nio.file.Files.write(kept.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        org.robolectric.Robolectric.buildService(com.lorsatix.pay.view.service.UploadSignatureService.class, upload).create().startCommand(0, 1);
        settle(() -> user.bills.get(0).has("signUrl") && !kept.exists());
        assertTrue(user.bills.get(0).get("signUrl").getAsString().startsWith(backend.baseUrl() + "system/image?id="));
        assertTrue(!kept.exists());
    }

    @Test
    public void theSignatureUploadAsksForItsIntentAgainWhenTheSystemRestartsIt() {
        com.lorsatix.pay.view.service.UploadSignatureService service = Robolectric.buildService(com.lorsatix.pay.view.service.UploadSignatureService.class).create().get();
        Intent job = new Intent().putExtra("bankAccountId", "1").putExtra("payRandomGuid", "guid1");
        assertEquals(android.app.Service.START_REDELIVER_INTENT, service.onStartCommand(job, 0, 1));
    }
}
