package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.landicorp.android.mpos.newReader.LandiReader;
import com.lorsatix.pay.R;
import com.mf.mpos.pub.Controler;
import com.pax.cswiper.api.PaxCSwiper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.view.listener.MyDeviceInfoFirmwareListener;
import backend.State;
import radio.BluetoothRadio;

/**
 * Binding a reader from its selection screen, picked from the reader-type list Home's 刷卡收款 tile
 * opens: the reader the scan finds is connected, bound to the user on the backend (terminal number,
 * keys), its keys loaded and its sign-in done; the payment screen opens, and My Devices lists the
 * reader; on that payment screen the user's own card pays the amount typed, booked by the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderBindingTest extends BackendScreens {

    static final String ADDRESS = "00:11:22:33:44:99";
    State.User user;
    /** The payment screen's intent, as the selection screen opened it. */
    Intent payment;

    @Before
    public void reader() {
        user = session("13900000099", "abc12345");
        System.setProperty("reader.device.address", ADDRESS);
        System.setProperty("reader.device.name", "M35-4499");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the payment limit the start screen keeps from the app's configuration
        app.util3.PrefsHelper.getInstance().putInt("maxpaymoney", 5000000);
    }

    /** The user lets the screen locate (the first time it asks): its search starts then. */
    static void allowLocation(android.app.Activity screen, int requestCode) {
        shadowOf(screen).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        screen.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
    }

    @After
    public void clear() {
        LandiReader.instance = null;
        Controler.disconnectPos();
        // The Mofang reader (static, like the device) forgets the keys this test loaded into it.
        for (String key : new String[]{"pinKey", "macKey", "trackKey"}) {
            ReflectionHelpers.setStaticField(Controler.class, key, null);
        }
        java.util.Arrays.fill(ReflectionHelpers.<byte[][]>getStaticField(Controler.class, "mainKeys"), null);
        PaxCSwiper.getInstance(RuntimeEnvironment.getApplication()).closeDevice();
        PaxCSwiper.instance = null;
        // the AnFu link's manager (static) listens on this test's application: the next one makes its own
        app.ble.gatt2.BlueManager.instance = null;
        System.clearProperty("reader.device.address");
        System.clearProperty("reader.device.name");
        for (String p : new String[]{"reader.card.pan", "reader.card.expiry", "reader.card.pin", "reader.card.type"}) {
            System.clearProperty(p);
        }
    }

    /**
     * The selection screen's intent as the user reaches it: Home's 刷卡收款 tile opens the
     * reader-type list (type 0), where the producer's model is picked.
     */
    static Intent picked(String producer) {
        PosTypeNewActivity types = Screens.open(PosTypeNewActivity.class, new Intent().putExtra("type", 0));
        Screens.until(() -> types.expandableAdapter.getGroupCount() > 0);
        PosTypeNewActivityTest.pick(types, producer);
        return Screens.started(types);
    }

    /** The selection screen picked from the reader-type list (its reader found by the scan) confirmed. */
    static <T extends SelectPosBtDeviceActivity> T select(Class<T> screen, String producer) throws InterruptedException {
        Intent intent = picked(producer);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T select = Robolectric.buildActivity(screen, intent).setup().get();
        settle(() -> select.landiReader != null);
        allowLocation(select, 1002);
        settle(() -> !select.matchedDevices.isEmpty());
        select.confirmBtn.performClick();
        return select;
    }

    /** My Devices as the user opens it, once the network's state reaches it (the list loads then). */
    static MyDeviceInfoActivity myDevices() throws InterruptedException {
        MyDeviceInfoActivity devices = Robolectric.buildActivity(MyDeviceInfoActivity.class, new Intent()).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(() -> devices.adapter.getCount() > 0);
        return devices;
    }

    /**
     * The payment screen opens (once) for the reader, which the backend holds bound to the user,
     * its address, key writing and sign-in kept; the reader's device (as JSON) is returned.
     */
    JsonObject boundAndPaymentOpened(android.app.Activity select, Class<?> payment) throws InterruptedException {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(select).getNextStartedActivity()) != null, 400);
        assertEquals(payment.getName(), next[0].getComponent().getClassName());
        this.payment = next[0];
        settle(() -> false, 40);
        assertNull("signed in once, one payment screen", shadowOf(select).getNextStartedActivity());
        assertEquals(1, user.devices.size());
        JsonObject device = user.devices.get(0);
        assertEquals(next[0].getStringExtra("snStr"), device.get("sn").getAsString());
        assertEquals(ADDRESS, device.get("macAddress").getAsString());
        assertTrue(device.get("isWritedKeyZ").getAsBoolean());
        assertTrue(device.get("isWritedKeyG").getAsBoolean());
        return device;
    }

    /** My Devices lists the reader, by its serial number. */
    static void listed(JsonObject device) throws InterruptedException {
        MyDeviceInfoActivity devices = myDevices();
        assertEquals(1, devices.adapter.getCount());
        assertTrue(Screens.texts(devices.deviceLv).contains(device.get("sn").getAsString()));
    }

    /** A firmware update's progress keeps the indicator up and shows the percentage. */
    @Test
    public void aFirmwareUpdatesProgressKeepsTheIndicatorAndShowsItsPercentage() {
        MyDeviceInfoActivity devices = Robolectric.buildActivity(MyDeviceInfoActivity.class, new Intent()).setup().get();
        devices.showToggle("更新中...", false);
        new MyDeviceInfoFirmwareListener(devices).onUpdateFirmwarePercent(40);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals("固件更新进度：40%", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The older reader-type screen lists a reader its search finds that the user (none bound) hasn't bound. */
    @Test
    public void theOlderReaderTypeScreenListsAFoundReaderNotYetBound() throws Exception {
        PosTypeActivity screen = Robolectric.buildActivity(PosTypeActivity.class, new Intent()).setup().get();
        allowLocation(screen, 1001);
        settle(() -> false, 40);
        BluetoothDevice found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(found).setName("M35-4499");
        shadowOf(found).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        screen.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        settle(() -> screen.aroundDeviceAdapter.getCount() > 0, 40);
        assertEquals(1, screen.aroundDeviceAdapter.getCount());
    }

    /** The older reader-type screen, its location refused, is left with the action bar's back and the back key and closes without a crash. */
    @Test
    public void theOlderReaderTypeScreenClosesWithItsLocationRefused() {
        org.robolectric.android.controller.ActivityController<PosTypeActivity> controller = Robolectric.buildActivity(PosTypeActivity.class, new Intent()).setup();
        PosTypeActivity screen = controller.get();
        screen.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        screen.posTypeActionBar.backRadio.performClick();
        screen.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    /** The Baifu reader's selection screen, its location refused, is left with the action bar's back and closes without a crash. */
    @Test
    public void theBaifuSelectionClosesWithItsLocationRefused() {
        org.robolectric.android.controller.ActivityController<SelectBaifuPosBtDeviceActivity> controller = Robolectric.buildActivity(SelectBaifuPosBtDeviceActivity.class, new Intent()).setup();
        SelectBaifuPosBtDeviceActivity screen = controller.get();
        screen.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        screen.posTypeActionBar.backRadio.performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    /**
     * The MF Lefu API loads a double-length master key and a MAC key under it with both halves, and
     * a user-data read from a reader that is gone only fails.
     */
    @Test
    public void theLefuApiLoadsBothHalvesOfItsKeys() {
        com.mf.mpos.lefu.Api api = new com.mf.mpos.lefu.Api(RuntimeEnvironment.getApplication());
        Controler.connectPos(ADDRESS);
        byte[] master = new byte[16];
        byte[] mac = new byte[16];
        for (int i = 0; i < 16; i++) {
            master[i] = (byte) (i + 1);
            mac[i] = (byte) (0x40 + i);
        }
        java.util.List<String> got = new java.util.ArrayList<>();
        class Outcome implements com.mf.mpos.lefu.LoadMasterKeyListener, com.mf.mpos.lefu.LoadMacKeyListener,
                com.mf.mpos.lefu.GetUserDataListener {
            public void onLoadMasterKeySucc() {
                got.add("master");
            }

            public void onLoadMacKeySucc() {
                got.add("mac");
            }

            public void onGetUserDataSucc(String data) {
                got.add("data " + data);
            }

            public void onError(int code, String message) {
                got.add("error " + message);
            }
        }
        Outcome outcome = new Outcome();
        api.MfloadMasterKey((byte) 0, java.nio.ByteBuffer.allocate(20).put(master).put(cardreader.sim.SimReader.checkValue(master)).array(), outcome);
        api.MfloadMacKey((byte) 0, java.nio.ByteBuffer.allocate(20).put(cardreader.sim.SimReader.encrypt(master, mac))
                .put(cardreader.sim.SimReader.checkValue(mac)).array(), outcome);
        Controler.disconnectPos();
        api.MfgetUserData(1, outcome, 0);
        assertEquals(3, got.size());
        assertEquals(java.util.Arrays.asList("master", "mac"), got.subList(0, 2));
        assertTrue(got.get(2).startsWith("error"));
    }

    /** The MF Lefu API loads a master key at the index it is given, so a MAC key under that index loads. */
    @Test
    public void theLefuApiLoadsAMasterKeyAtItsIndex() {
        com.mf.mpos.lefu.Api api = new com.mf.mpos.lefu.Api(RuntimeEnvironment.getApplication());
        Controler.connectPos(ADDRESS);
        byte[] master = new byte[16];
        byte[] mac = new byte[16];
        java.util.Arrays.fill(master, (byte) 0x11);
        java.util.Arrays.fill(mac, (byte) 0x22);
        java.util.List<String> got = new java.util.ArrayList<>();
        class Outcome implements com.mf.mpos.lefu.LoadMasterKeyListener, com.mf.mpos.lefu.LoadMacKeyListener {
            public void onLoadMasterKeySucc() {
                got.add("master");
            }

            public void onLoadMacKeySucc() {
                got.add("mac");
            }

            public void onError(int code, String message) {
                got.add("error " + message);
            }
        }
        Outcome outcome = new Outcome();
        api.MfloadMasterKey((byte) 3, java.nio.ByteBuffer.allocate(20).put(master).put(cardreader.sim.SimReader.checkValue(master)).array(), outcome);
        api.MfloadMacKey((byte) 3, java.nio.ByteBuffer.allocate(20).put(cardreader.sim.SimReader.encrypt(master, mac))
                .put(cardreader.sim.SimReader.checkValue(mac)).array(), outcome);
        assertEquals(java.util.Arrays.asList("master", "mac"), got);
    }

    /** The MF Lefu API, with no online reply to pass on and no reader to read the card data from, reports the failure. */
    @Test
    public void theLefuApiReportsAFailedCardDataReadWithNoOnlineReply() {
        java.util.List<String> got = new java.util.ArrayList<>();
        new com.mf.mpos.lefu.Api(RuntimeEnvironment.getApplication()).MfonlineDataProcess(null, new com.mf.mpos.lefu.PBOCOnlineDataProcessListener() {
            public void onPBOCOnlineDataProcess(com.mf.mpos.lefu.OnlineDataProcessResult result) {
                got.add("data");
            }

            public void onError(int code, String message) {
                got.add("error");
            }
        });
        assertEquals(java.util.Arrays.asList("error"), got);
    }

    @Test
    public void aLiandiReaderIsBoundSignedInAndListed() throws Exception {
        LandiReader.instance = null;
        SelectLiandiPosBtDeviceActivity select = select(SelectLiandiPosBtDeviceActivity.class, "联迪商用设备");

        JsonObject device = boundAndPaymentOpened(select, PaymentLiandiActivity.class);
        assertEquals(device.get("terminalId").getAsString(),
                LandiReader.getInstance(select).getTerminalBaseParam().getTerminalNO());

        PayResultActivity result = pays(Screens.open(PaymentLiandiActivity.class, payment), "100");
        assertEquals(10000, user.bills.get(0).get("grossMoney").getAsInt());
        assertEquals(android.view.View.VISIBLE, result.paySuccessLayout.getVisibility());
        listed(device);
    }

    @Test
    public void aMofangReaderIsBoundSignedInAndListed() throws Exception {
        LandiReader.instance = null;
        System.setProperty("reader.device.name", "MF-4499");
        SelectMofangPosBtDeviceActivity select = select(SelectMofangPosBtDeviceActivity.class, "魔方电子");

        JsonObject device = boundAndPaymentOpened(select, PaymentMofangActivity.class);
        assertEquals(device.get("terminalId").getAsString(), Controler.GetMTCode().tcode);

        PayResultActivity result = pays(Screens.open(PaymentMofangActivity.class, payment), "100");
        assertEquals(10000, user.bills.get(0).get("grossMoney").getAsInt());
        assertEquals(android.view.View.VISIBLE, result.paySuccessLayout.getVisibility());
        listed(device);
    }

    /**
     * My Devices as Home's 刷卡收款 tile opens it (its channel kept by the tile) shows the bound
     * reader by producer and model, makes it the default (from 我的's My Devices) and connects it
 * through its own vendor for the channel (whose merchant papers are asked for then).
     */
    @Test
    public void aBoundReaderIsShownByItsProducerAndConnectedFromMyDevices() throws Exception {
        LandiReader.instance = null;
        System.setProperty("reader.device.name", "MF-4499");
        SelectMofangPosBtDeviceActivity select = select(SelectMofangPosBtDeviceActivity.class, "魔方电子");
        JsonObject device = boundAndPaymentOpened(select, PaymentMofangActivity.class);
        Controler.disconnectPos();
        app.util3.PrefsHelper.getInstance().putString("home_cust_data", "4");

        MyDeviceInfoActivity mine = myDevices();
        assertTrue(Screens.texts(mine.deviceLv).contains("魔方电子"));
        assertTrue(Screens.texts(mine.deviceLv).contains("MF-" + device.get("sn").getAsString()));
        mine.adapter.getView(0, null, mine.deviceLv).findViewById(R.id.default_radio_btn).performClick();
        settle(() -> "默认设备设置成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("默认设备设置成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(device.get("isDefault").getAsBoolean());

        MyDeviceInfoActivity devices = Robolectric.buildActivity(MyDeviceInfoActivity.class, new Intent().putExtra("isMine", false)).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(() -> devices.adapter.selectedPosition != -1); // the default reader applied (its address), as the connect button asks
        devices.connectBtn.performClick();
        // linked through the Mofang reader's own SDK (its connect goes on only once linked), the
        // channel's merchant papers are asked next
        Screens.until(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && Screens.texts(dialog.getWindow().getDecorView()).contains(devices.getString(R.string.apply_for_the_following_supliers_paper))));
    }

    /**
     * The DongLian selection screen links the reader its scan found (its listener keeps the scan's
     * events), binds it by the information the simulated reader gives, loads its keys, signs it in
     * and opens the payment.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = RealSleep.class)
    public void aDongLianReaderIsBoundSignedInAndListed() throws Exception {
        System.setProperty("reader.device.name", "DC-4499");
        cardreader.sim.DongLianTerminal terminal = new cardreader.sim.DongLianTerminal();
        BluetoothRadio.carry(() -> {
            app.bluetooth.connection.BluetoothConnection link = app.bluetooth.connection.BluetoothConnector.getInstance().connection;
            return link.connected ? link.socket : null;
        }, terminal.fromApp, terminal.toApp);
        try {
            SelectDongLianPosBtDeviceActivity select = select(SelectDongLianPosBtDeviceActivity.class, "东联智能");

            JsonObject device = boundAndPaymentOpened(select, PaymentDCActivity.class);
            assertEquals(cardreader.sim.SimReader.serial("DC"), device.get("sn").getAsString());
            assertEquals(device.get("terminalId").getAsString(), terminal.terminalNo);
            assertEquals(4, terminal.keys.size());

            System.setProperty("reader.card.type", "mag");
            PayResultActivity result = pays(Screens.open(PaymentDCActivity.class, payment), "12.00");
            assertEquals(1200, user.bills.get(0).get("grossMoney").getAsInt());
            assertEquals(android.view.View.VISIBLE, result.paySuccessLayout.getVisibility());
            result.findViewById(R.id.receive_money_btn).performClick(); // 再收一笔, on the same reader
            pays(Screens.follow(result, PaymentDCActivity.class), "13.50");
            assertEquals(1350, user.bills.get(1).get("grossMoney").getAsInt());
            listed(device);
        } finally {
            terminal.close();
        }
    }

    /**
     * The DingZhi selection screen links the simulated reader, binds it, loads its keys and opens the
     * payment, where a chip card and a contactless card each pay (read by the reader's chip transaction);
     * a second DingZhi reader bound after it, in the same run, links, binds and pays too.
     */
    @Test
    public void aDingZhiReaderIsBoundSignedInAndListed() throws Exception {
        System.setProperty("reader.device.name", "DZ-4499");
        cardreader.sim.DingZhiTerminal terminal = new cardreader.sim.DingZhiTerminal(), second = new cardreader.sim.DingZhiTerminal();
        try {
            Intent payment = dingZhiBound(terminal);
            JsonObject device = user.devices.get(0);
            assertEquals("鼎智", device.get("producerNameForShort").getAsString());
            assertTrue(device.get("isWritedKeyZ").getAsBoolean());
            assertTrue(device.get("isWritedKeyG").getAsBoolean());
            listed(device); // before paying, unlike the others: the payment then reads the settings My Devices keeps (PIN asked)

            // a chip card, then a contactless one (the same chip transaction), each its own amount
            System.setProperty("reader.card.type", "ic");
            SignatureTwoActivity signature = signature(Screens.open(PaymentDZActivity.class, payment), "12.00");
            assertEquals("291231", signature.expiryDateStr); // posPay's expiry: the chip's 5F24
            assertTrue(signature.data55Str.contains("9F0206000000001200")); // its field 55, for the amount
            PayResultActivity result = QuickPayJobTest.signs(signature);
            assertEquals(1200, user.bills.get(0).get("grossMoney").getAsInt());
            assertEquals("工商银行(0123)", result.getIntent().getStringExtra("bankCardInfo"));
            System.setProperty("reader.card.type", "nfc");
            result.findViewById(R.id.receive_money_btn).performClick(); // 再收一笔
            result = pays(Screens.follow(result, PaymentDZActivity.class), "13.50");
            assertEquals(1350, user.bills.get(1).get("grossMoney").getAsInt());
            assertEquals(android.view.View.VISIBLE, result.paySuccessLayout.getVisibility());

            System.setProperty("reader.device.address", "00:11:22:33:44:98"); // another DingZhi reader, bound next
            pays(Screens.open(PaymentDZActivity.class, dingZhiBound(second)), "14.00");
            assertEquals(1400, user.bills.get(2).get("grossMoney").getAsInt());
        } finally {
            terminal.close();
            second.close();
        }
    }

    /** The DingZhi reader picked from the reader-type list, found, linked and bound: the payment screen's intent. */
    Intent dingZhiBound(cardreader.sim.DingZhiTerminal terminal) throws InterruptedException {
        BluetoothRadio.carry(() -> app.bluetooth.comm.BluetoothSocketManager.getInstance().socket, terminal.fromApp, terminal.toApp);
        SelectDingZhiPosBtDeviceActivity select = Robolectric.buildActivity(SelectDingZhiPosBtDeviceActivity.class, picked("鼎智科技")).setup().get();
        allowLocation(select, 1002);
        BluetoothRadio.discovers(select); // the phone's Bluetooth discovery finds the reader
        settle(() -> !select.matchedDevices.isEmpty());
        select.confirmBtn.performClick();

        // the payment screen reads the reader's serial number itself (the intent has its name)
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(select).getNextStartedActivity()) != null, 400);
        assertEquals(PaymentDZActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(cardreader.sim.SimReader.serial("DZ"), user.devices.get(user.devices.size() - 1).get("sn").getAsString());
        return next[0];
    }

    /**
     * The AnFu selection screen lists the reader the phone's discovery finds, links it, reads its
     * information and binds it by its KSN (the first commit's chain ends there: no keys, no payment).
     */
    @Test
    public void anAnFuReaderFoundIsLinkedAndBound() throws Exception {
        System.setProperty("reader.device.name", "AF-4499");
        cardreader.sim.AnFuTerminal terminal = new cardreader.sim.AnFuTerminal();
        BluetoothRadio.carry(() -> {
            app.bluetooth.socket.BluetoothConnector connector = app.ble.gatt2.BlueManager.instance == null ? null
                    : app.ble.gatt2.BlueManager.instance.connectDevice;
            return connector == null || connector.mConnection == null ? null : connector.mConnection.socket;
        }, terminal.fromApp, terminal.toApp);
        try {
            Intent intent = picked("安付科技");
            SelectAnFuPosBtDeviceActivity select = Robolectric.buildActivity(SelectAnFuPosBtDeviceActivity.class, intent).setup().get();
            allowLocation(select, 1002);
            BluetoothRadio.discovers(select);
            settle(() -> !select.matchedDevices.isEmpty());
            assertEquals(1, select.matchedDevices.size());
            select.confirmBtn.performClick();
            settle(() -> !user.devices.isEmpty() && user.devices.get(0).has("macAddress")); // the bind stores the reader, then its address
            assertEquals(1, user.devices.size());
            JsonObject device = user.devices.get(0);
            assertEquals(cardreader.sim.SimReader.serial("AF"), device.get("sn").getAsString());
            assertEquals(ADDRESS, device.get("macAddress").getAsString());
            assertEquals("安付", device.get("producerNameForShort").getAsString());
        } finally {
            terminal.close();
        }
    }

    /** The AnFu reader's information is read off the UI thread: the screen handles its events while the reader answers. */
    @Test
    public void anAnFuReaderIsReadWhileTheScreenStaysFree() throws Exception {
        System.setProperty("reader.device.name", "AF-4499");
        cardreader.sim.AnFuTerminal terminal = new cardreader.sim.AnFuTerminal();
        CountDownLatch screenFree = new CountDownLatch(1);
        AtomicBoolean answeredWhileFree = new AtomicBoolean();
        // the reader hands its answer over once the screen has run an event meanwhile (3 s at most)
        InputStream answers = new FilterInputStream(terminal.toApp) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int n = super.read(b, off, len);
                new Handler(Looper.getMainLooper()).post(screenFree::countDown);
                try {
                    answeredWhileFree.set(screenFree.await(3, TimeUnit.SECONDS));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return n;
            }
        };
        BluetoothRadio.carry(() -> {
            app.bluetooth.socket.BluetoothConnector connector = app.ble.gatt2.BlueManager.instance == null ? null
                    : app.ble.gatt2.BlueManager.instance.connectDevice;
            return connector == null || connector.mConnection == null ? null : connector.mConnection.socket;
        }, terminal.fromApp, answers);
        try {
            SelectAnFuPosBtDeviceActivity select = Robolectric.buildActivity(SelectAnFuPosBtDeviceActivity.class, picked("安付科技")).setup().get();
            allowLocation(select, 1002);
            BluetoothRadio.discovers(select);
            settle(() -> !select.matchedDevices.isEmpty());
            select.confirmBtn.performClick();
            settle(() -> !user.devices.isEmpty() && user.devices.get(0).has("macAddress"));
            assertTrue(answeredWhileFree.get());
            assertEquals(cardreader.sim.SimReader.serial("AF"), user.devices.get(0).get("sn").getAsString());
        } finally {
            terminal.close();
        }
    }

    @Test
    public void aBaifuReaderIsBoundSignedInAndListed() throws Exception {
        PaxCSwiper.instance = null;
        Intent intent = picked("百富计算机技术");
        SelectBaifuPosBtDeviceActivity select = Robolectric.buildActivity(SelectBaifuPosBtDeviceActivity.class, intent).setup().get();
        allowLocation(select, 1001);
        // The phone's Bluetooth discovery finds the reader (a classic device of the peripheral class).
        BluetoothDevice found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(found).setName("D180-4499");
        shadowOf(found).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(found).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.PERIPHERAL)));
        select.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        select.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        settle(() -> select.posTypeAdapter.getCount() > 0);
        select.confirmBtn.performClick();

        JsonObject device = boundAndPaymentOpened(select, PaymentBaifuActivity.class);

        // a card no bank's BIN matches is refused: the failed result gives the backend's reason
        PayResultActivity failed = QuickPayJobTest.signs(signature(Screens.open(PaymentBaifuActivity.class, payment), "100", "6999991234567890123"));
        assertEquals("暂不支持该银行卡", failed.failedReasonTv.getText().toString());
        assertTrue(user.bills.isEmpty());
        failed.findViewById(R.id.receive_money_again_btn).performClick(); // 重新收款, on the same reader
        // the user pays an own amount with an own card on the payment screen the selection opened
        PaymentBaifuActivity again = Screens.follow(failed, PaymentBaifuActivity.class);
        assertEquals(device.get("sn").getAsString(), again.getIntent().getStringExtra("snStr"));
        PayResultActivity result = pays(again, "100");
        assertEquals(10000, user.bills.get(0).get("grossMoney").getAsInt());
        assertEquals(android.view.View.VISIBLE, result.paySuccessLayout.getVisibility());
        listed(device);
    }

    /** The card set as the reader's (its PIN too) pays the amount typed, signed for: the result. */
    static PayResultActivity pays(PayMentActivity screen, String amount) {
        return QuickPayJobTest.signs(signature(screen, amount));
    }

    /** The card set as the reader's (its PIN too) read for the amount typed: the signature screen. */
    static SignatureTwoActivity signature(PayMentActivity screen, String amount) {
        return signature(screen, amount, "6222021234567890123");
    }

    /** That card number read for the amount typed: the signature screen. */
    static SignatureTwoActivity signature(PayMentActivity screen, String amount, String pan) {
        System.setProperty("reader.card.pan", pan);
        System.setProperty("reader.card.expiry", "2912");
        System.setProperty("reader.card.pin", "123456");
        screen.paymentMoneyEv.setText(amount);
        screen.paymentAffirmBtn.performClick();
        return Screens.follow(screen, SignatureTwoActivity.class);
    }
}
