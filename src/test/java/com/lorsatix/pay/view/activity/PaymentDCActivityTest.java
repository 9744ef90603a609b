package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import app.bluetooth.connection.BluetoothConnection;
import app.bluetooth.connection.BluetoothConnector;
import app.firmware.SwiperManager;
import app.util3.PrefsHelper;
import backend.State;
import cardreader.sim.SimReader;

/**
 * A card payment on the DongLian (DC) reader, linked as its selection screen links it (SPP): the
 * amount typed goes to the reader with the swipe; the swiped card (the reader.card.* properties) is
 * checked with the backend, its PIN block taken on the reader, and the card data with it reaches the
 * signature screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDCActivityTest extends BackendScreens {

    static final String ADDRESS = "00:11:22:33:44:77";

    /**
     * The reader at the other end of the RFCOMM socket: takes the app's frames ('L', 'K', BCD
     * length, '/', command, sub-command, index, TLV data, 03, XOR) and answers each with
     * ('L', 'K', binary length, '/', command, sub-command, index, "00", TLV data, 03, XOR).
     */
    static final class Reader extends Thread {
        final List<String> commands = Collections.synchronizedList(new ArrayList<String>());
        final List<byte[]> requests = Collections.synchronizedList(new ArrayList<byte[]>());
        final InputStream fromApp;
        final OutputStream toApp;
        volatile boolean done;

        Reader(BluetoothSocket socket) {
            ShadowBluetoothSocket shadow = Shadow.extract(socket);
            fromApp = shadow.getOutputStreamSink();
            toApp = shadow.getInputStreamFeeder();
        }

        private int read() throws IOException {
            while (!done) {
                try {
                    int b = fromApp.read();
                    if (b >= 0) {
                        return b;
                    }
                    done = true; // the app closed the link: no more frames (not a length of FFFF)
                } catch (IOException e) {
                    // the app's writing thread has ended: the next command comes from another
                    sleepQuietly();
                }
            }
            throw new IOException("reader stopped");
        }

        @Override
        public void run() {
            try {
                while (!done) {
                    byte[] head = {(byte) read(), (byte) read(), (byte) read(), (byte) read()};
                    int length = Integer.parseInt(String.format("%02X%02X", head[2], head[3]));
                    byte[] rest = new byte[length + 2];
                    for (int i = 0; i < rest.length; i++) {
                        rest[i] = (byte) read();
                    }
                    String command = String.format("%02X%02X", rest[1], rest[2]);
                    commands.add(command);
                    requests.add(rest);
                    answer(rest, tlvs(command));
                }
            } catch (IOException e) {
                // stopped
            }
        }

        static void sleepQuietly() {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        private byte[] tlvs(String command) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            switch (command) {
                case "D121": // swipe: a magnetic-stripe card
                    tlv(out, 0x01, new byte[]{1});
                    break;
                case "D122": // the swiped card: status, PAN (F-padded), expiry, track 2 length and data
                    String track2 = SimReader.track2().replace('=', 'D');
                    tlv(out, 0x01, new byte[]{0});
                    tlv(out, 0x05, SimReader.hex(pad(SimReader.pan())));
                    tlv(out, 0x06, SimReader.hex(SimReader.expiry()));
                    tlv(out, 0x08, new byte[]{(byte) track2.length()});
                    tlv(out, 0x0A, SimReader.hex(pad(track2)));
                    break;
                case "1E21": // PIN entered: the PIN block (format 0, no PIN key loaded)
                    tlv(out, 0x01, new byte[]{1});
                    tlv(out, 0x02, SimReader.pinBlock(SimReader.pin(), SimReader.pan(), null));
                    break;
                default:
                    break;
            }
            return out.toByteArray();
        }

        private static String pad(String digits) {
            return digits.length() % 2 == 0 ? digits : digits + "F";
        }

        private static void tlv(ByteArrayOutputStream out, int tag, byte[] value) {
            out.write(tag);
            out.write(value.length);
            out.write(value, 0, value.length);
        }

        private void answer(byte[] request, byte[] tlvs) throws IOException {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(request, 0, 4);
            data.write('0');
            data.write('0');
            data.write(tlvs, 0, tlvs.length);
            byte[] d = data.toByteArray();
            byte[] frame = new byte[d.length + 6];
            frame[0] = 'L';
            frame[1] = 'K';
            frame[2] = (byte) (d.length >> 8);
            frame[3] = (byte) d.length;
            System.arraycopy(d, 0, frame, 4, d.length);
            frame[frame.length - 2] = 0x03;
            byte xor = 0;
            for (int i = 2; i < frame.length - 2; i++) {
                xor ^= frame[i];
            }
            frame[frame.length - 1] = xor;
            toApp.write(frame);
            toApp.flush();
        }
    }

    private Reader reader;

    @After
    public void tearDown() {
        if (reader != null) {
            reader.done = true;
        }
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
    public void aSwipedCardIsCheckedAndGoesToTheSignatureWithItsPinBlock() throws Exception {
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

        // the link SelectDongLianPosBtDeviceActivity makes to the reader picked from its list
        // (the connector is the process's: an earlier test's link may still stand in it until this one's replaces it)
        BluetoothConnection earlier = BluetoothConnector.getInstance().connection;
        ((SwiperManager) SwiperManager.getInstance(RuntimeEnvironment.getApplication())).facade.connectDevice(ADDRESS, 20L);
        BluetoothSocket socket = await(() -> {
            BluetoothConnection link = BluetoothConnector.getInstance().connection;
            return link != earlier && link.connected ? link.socket : null;
        });
        reader = new Reader(socket);
        reader.start();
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
        assertEquals("D121", reader.commands.get(0));
        assertTrue(SimReader.hex(reader.requests.get(0)).contains("0306000000120000"));
        assertEquals(SignatureTwoActivity.class.getName(), signature.getComponent().getClassName());
        assertEquals("6222021234567890123", signature.getStringExtra("cardNumStr"));
        assertEquals(SimReader.hex(SimReader.pinBlock("123456", "6222021234567890123", null)), signature.getStringExtra("pinStr"));
        assertEquals(1200, backend.readers.cardChecks.get(0).amount);
    }
}
