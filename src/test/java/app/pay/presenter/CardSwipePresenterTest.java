package app.pay.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;

import com.pax.cswiper.util.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.pay.password.PayCallback;

/**
 * The Baifu (PAX) reader's job through CardSwipePresenter, PaxCSwiper and BaiFuTong on the
 * simulated reader: keys are written and kept (a key whose check value doesn't match is refused),
 * then a swiped card and its PIN come back with the PIN block under the PIN key that was loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardSwipePresenterTest {

    static final String ADDRESS = "00:11:22:33:44:55";
    static final String PAN = "6222021234567890123";

    /** A reader screen as the presenter sees it. */
    static class View extends ContextWrapper implements PayCallback {
        final List<String> notices = new ArrayList<>();
        final List<String[]> details = new ArrayList<>();

        View() {
            super(RuntimeEnvironment.getApplication());
        }

        void await(List<?> list) throws InterruptedException {
            for (int i = 0; i < 400 && list.isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        @Override public void showNotice(int code, String message) { notices.add(code + " " + message); }
        @Override public void showPayDetails(String cardNo, int result, String extra, String pinBlock, String track2,
                String ksn, String expiry, String serial, String mac) { details.add(new String[]{cardNo, pinBlock, track2}); }
        @Override public void onSuccess(Object result) { }
        @Override public void showStatus(int code, String message) { }
        @Override public void showConfirm(int code, String prompt, String content, boolean isTrusted) { }
        @Override public void showMessage(String message) { }
        @Override public void showToggle(String text, boolean enabled) { }
        @Override public void showResult(boolean isVisible) { }
        @Override public void showTitle(String message) { }
        @Override public void showFailure(int code, String message) { }
        @Override public void dismissProgress() { }
        @Override public void showFailureCode(int errorCode, String errorMessage, int errorType) { }
    }

    static byte[] des(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        byte[] k = Arrays.copyOf(key, 24);
        System.arraycopy(key, 0, k, 16, 8);
        cipher.init(mode, new SecretKeySpec(k, "DESede"));
        return cipher.doFinal(data);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }

    static String kcv(byte[] key) throws Exception {
        return hex(Arrays.copyOf(des(Cipher.ENCRYPT_MODE, key, new byte[8]), 4));
    }

    @After
    public void clear() {
        for (String p : new String[]{"reader.device.address", "reader.card.pan", "reader.card.expiry",
                "reader.card.pin", "reader.card.type"}) {
            System.clearProperty(p);
        }
    }

    @Test
    public void keysAreKeptAndTheCardsPinBlockIsUnderTheLoadedPinKey() throws Exception {
        System.setProperty("reader.device.address", ADDRESS);
        System.setProperty("reader.card.pan", PAN);
        System.setProperty("reader.card.expiry", "2912");
        System.setProperty("reader.card.pin", "123456");
        System.setProperty("reader.card.type", "mag");
        byte[] mainKey = "0123456789ABCDEF".getBytes();
        byte[] pinKey = "FEDCBA9876543210".getBytes();
        String pinKeyPart = hex(des(Cipher.ENCRYPT_MODE, mainKey, pinKey)) + kcv(pinKey);
        String keyData = pinKeyPart + pinKeyPart + pinKeyPart;

        View view = new View();
        CardSwipePresenter presenter = new CardSwipePresenter(view);
        presenter.swiper.setSwipeListener(presenter);
        assertTrue(presenter.swiper.openDevice(new DeviceInfo("D180", ADDRESS)));

        // A main key with another key's check value is refused (0x6F05).
        presenter.writeDoubleKey("sn", hex(mainKey) + kcv(pinKey), keyData, "T1", "M1", 0);
        view.await(view.notices);
        assertEquals(1, view.notices.size());
        assertTrue(view.notices.get(0), view.notices.get(0).startsWith("28421 "));

        presenter.writeDoubleKey("sn", hex(mainKey) + kcv(mainKey), keyData, "T1", "M1", 0);
        presenter.writeMasterKey("sn", keyData, "T1", "M1", 0);
        presenter.startEmvTransaction("sn", "12.34", "", "", null, "");
        view.await(view.details);

        assertEquals(1, view.notices.size());
        String[] card = view.details.get(0);
        assertEquals(PAN, card[0]);
        assertEquals(PAN + "=2912101", card[2].substring(0, PAN.length() + 8));
        byte[] clear = des(Cipher.DECRYPT_MODE, pinKey, hexBytes(card[1]));
        byte[] pinField = hexBytes("06123456FFFFFFFF");
        byte[] panField = hexBytes("0000" + PAN.substring(PAN.length() - 13, PAN.length() - 1));
        byte[] expected = new byte[8];
        for (int i = 0; i < 8; i++) {
            expected[i] = (byte) (pinField[i] ^ panField[i]);
        }
        assertArrayEquals(expected, clear);
    }

    static byte[] hexBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
