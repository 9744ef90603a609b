package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import app.api.ApiUrls;
import app.bluetooth.bridge.BluetoothIBridgeAdapter;
import app.bluetooth.bridge.BridgeCallback;
import app.bluetooth.ibridge.core.BridgeLink;
import app.util3.PrefsHelper;
import backend.Shop;
import backend.State;

/**
 * The UnionPay QR collection's POS tab: the user's default QR display (a UnionPay device) is linked
 * over the JHL bridge and the merchant's receiving code goes to it in a text frame (length, 4F, text
 * length, text, XOR); the display answers 4F 00, the screen shows it found, and a payer pays the code.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionPayQrcodePOSActivityTest extends BackendScreens {

    static final String ADDRESS = "00:11:22:33:44:30";

    @After
    public void unlink() {
        BluetoothIBridgeAdapter.disconnect();
        // the bridge is the process's: the next screen starts it afresh, and a late link event reaches no screen
        BluetoothIBridgeAdapter.callback = null;
        BridgeLink.instance = null;
    }

    @Test
    public void theCodeGoesToTheLinkedDisplayAndIsPaid() throws Exception {
        State.User merchant = Screens.logIn(backend, "13600136330");
        Shop.of(backend.state, merchant).channels.put("2", new JsonObject());
        JsonObject display = new JsonObject();
        display.addProperty("sn", "UP30000030");
        display.addProperty("model", "");
        display.addProperty("macAddress", ADDRESS);
        display.addProperty("isDefault", true);
        display.addProperty("producerNameForShort", "银联");
        merchant.devices.add(display);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // as on a device, binding the bridge adapter (no service the app declares) connects nothing
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothIBridgeAdapter.class));
        // the channel's receiving code, as HomeActivity has it from the register status
        HttpURLConnection status = (HttpURLConnection) new URL(ApiUrls.REPORT_LOCATION_URL + "?zdBusChannelId=2").openConnection();
        status.setRequestProperty("token", PrefsHelper.getInstance().getString("Token", ""));
        String codeUrl;
        try (InputStream in = status.getInputStream()) {
            codeUrl = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("qRCodeUrl").getAsString();
        }

        // HomeActivity opens the tab screen (posQrcode 1), which hands its extras to this tab
        UnionPayQrcodePOSActivity screen = Screens.open(UnionPayQrcodePOSActivity.class, new Intent()
                .putExtra("posQrcode", 1).putExtra("codeUrl", codeUrl).putExtra("desc", "请扫码付款")
                .putExtra("rangeDesc", "").putExtra("isHome", true).putExtra("homeFrom", 1));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.until(() -> screen.confirmBtn.isEnabled() && ADDRESS.equals(screen.macAddress));

        screen.confirmBtn.performClick();
        Screens.until(BluetoothIBridgeAdapter::isConnected);
        Map<String, BluetoothSocket> sockets = ReflectionHelpers.getField(BridgeLink.instance.classicManager, "sockets");
        ShadowBluetoothSocket socket = Shadow.extract(sockets.get(ADDRESS));
        screen.confirmBtn.performClick();

        // the display reads the frame: two length bytes, 4F, the text's length, the text, XOR
        InputStream fromApp = socket.getOutputStreamSink();
        int length = (fromApp.read() << 8) | fromApp.read();
        byte[] frame = new byte[length];
        for (int i = 0; i < length; i++) {
            frame[i] = (byte) fromApp.read();
        }
        byte[] code = codeUrl.getBytes(StandardCharsets.UTF_8);
        assertEquals(0x4F, frame[0]);
        assertEquals(code.length, frame[1]);
        assertArrayEquals(code, Arrays.copyOfRange(frame, 2, 2 + code.length));
        OutputStream toApp = socket.getInputStreamFeeder();
        toApp.write(new byte[]{0, 3, 0x4F, 0, 0x4C});
        toApp.flush();
        Screens.until(() -> screen.connectSuccessTipsTv.getText().toString().contains("UP30000030"));
        assertEquals("已找到设备：-UP30000030", screen.connectSuccessTipsTv.getText().toString());
        assertEquals(View.VISIBLE, screen.connectSuccessLayout.getVisibility());
        assertEquals(View.GONE, screen.connectFailedLayout.getVisibility());

        try (InputStream paid = new URL(codeUrl + "&money=1500").openStream()) {
            paid.readAllBytes();
        }
        assertEquals(1500, merchant.bills.get(0).get("grossMoney").getAsInt());
    }

    @Test
    public void aReadResultOfStatus70DropsTheLink() throws Exception {
        State.User merchant = Screens.logIn(backend, "13600136331");
        JsonObject display = new JsonObject();
        display.addProperty("sn", "UP30000031");
        display.addProperty("model", "");
        display.addProperty("macAddress", ADDRESS);
        display.addProperty("isDefault", true);
        display.addProperty("producerNameForShort", "银联");
        merchant.devices.add(display);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothIBridgeAdapter.class));
        UnionPayQrcodePOSActivity screen = Screens.open(UnionPayQrcodePOSActivity.class, new Intent()
                .putExtra("posQrcode", 1).putExtra("codeUrl", "").putExtra("desc", "请扫码付款")
                .putExtra("rangeDesc", "").putExtra("isHome", true).putExtra("homeFrom", 1));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.until(() -> screen.confirmBtn.isEnabled() && ADDRESS.equals(screen.macAddress));
        screen.confirmBtn.performClick();
        Screens.until(BluetoothIBridgeAdapter::isConnected);
        Map<String, BluetoothSocket> sockets = ReflectionHelpers.getField(BridgeLink.instance.classicManager, "sockets");
        ShadowBluetoothSocket socket = Shadow.extract(sockets.get(ADDRESS));

        // the reader answers a card read with status 70 (length, 22, 46, XOR): the app hangs up
        OutputStream toApp = socket.getInputStreamFeeder();
        toApp.write(new byte[]{0, 3, 0x22, 70, 0x67});
        toApp.flush();
        Screens.until(() -> !BluetoothIBridgeAdapter.currentDevice.e && sockets.get(ADDRESS) == null);
    }

    /** The PIN packet sent on one thread while another thread's abort holds the adapter and its lock: both finish. */
    @Test
    public void aPinPacketSentDuringAnAbortDoesNotHangEither() throws Exception {
        assertTrue(abortAndOtherEnd(new BluetoothIBridgeAdapter(), true, new Thread(BluetoothIBridgeAdapter::sendPinPacket)));
    }

    /** The reader's answer to a main key, whose handling writes the working key, comes while an abort is being sent: both finish. */
    @Test
    public void aKeyAnswerHandledDuringAnAbortDoesNotHangEither() throws Exception {
        BluetoothIBridgeAdapter adapter = new BluetoothIBridgeAdapter();
        // as PosCardPresenter2 does, a bound main key goes on to the working key
        BluetoothIBridgeAdapter.callback = (BridgeCallback) Proxy.newProxyInstance(BridgeCallback.class.getClassLoader(),
                new Class<?>[]{BridgeCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onBindResult")) {
                        adapter.sendDataCommand(new byte[]{1});
                    }
                    return null;
                });
        assertTrue(abortAndOtherEnd(adapter, false, new Thread(() -> adapter.handleFrame(new byte[]{0x34, 0}))));
    }

    /**
     * Sends an abort on a thread of its own that starts the other thread once inside the adapter
     * (and its lock, if asked) and goes on when that one waits: whether both threads end.
     */
    static boolean abortAndOtherEnd(BluetoothIBridgeAdapter adapter, boolean inLock, Thread other) throws InterruptedException {
        Runnable meet = () -> {
            other.start();
            while (other.getState() != Thread.State.BLOCKED) {
                Thread.yield();
            }
            adapter.sendAbort();
        };
        Thread abort = new Thread(() -> {
            synchronized (adapter) {
                if (inLock) {
                    synchronized (BluetoothIBridgeAdapter.lock) {
                        meet.run();
                    }
                } else {
                    meet.run();
                }
            }
        });
        other.setDaemon(true);
        abort.setDaemon(true);
        abort.start();
        abort.join(3000);
        other.join(3000);
        return !abort.isAlive() && !other.isAlive();
    }

    /** The bridge's service disconnects (the bridge is dropped): the screen still closes without a crash. */
    @Test
    public void theScreenClosesOnceTheBridgeServiceDisconnected() {
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothIBridgeAdapter.class));
        ActivityController<UnionPayQrcodePOSActivity> controller = Robolectric.buildActivity(UnionPayQrcodePOSActivity.class,
                new Intent().putExtra("codeUrl", "")).setup();
        BluetoothIBridgeAdapter.holder.connection.onServiceDisconnected(null);
        controller.pause().stop().destroy();
    }
}
