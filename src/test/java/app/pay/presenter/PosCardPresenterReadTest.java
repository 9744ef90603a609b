package app.pay.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.callback.LinkedReader;
import app.pay.password.PayCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A DingZhi card read for a payment: the presenter asks the reader (over the serial link) to wait
 * for a card, with the payment's amount; the reader reports a swiped card, whose data (the
 * simulated reader's card, set by the reader.card.* properties) reaches the screen to confirm and
 * then as the payment's card details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PosCardPresenterReadTest {

    /** The payment screen: keeps what the presenter shows. */
    static final class Screen extends ContextWrapper implements PayCallback {
        final CountDownLatch confirmed = new CountDownLatch(1);
        volatile String confirmTrack;
        volatile String confirmCardType;
        volatile Object[] payDetails;

        Screen() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void showConfirm(int code, String prompt, String content, boolean isTrusted) {
            confirmTrack = prompt;
            confirmCardType = content;
            confirmed.countDown();
        }

        @Override
        public void showPayDetails(String tradeId, int payType, String bank, String account, String paymentUrl,
                String amount, String fee, String platformName, String message) {
            payDetails = new Object[] {tradeId, payType, bank, account, paymentUrl, amount, fee, platformName, message};
        }

        @Override
        public void showNotice(int code, String message) {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void showToggle(String text, boolean enabled) {
        }

        @Override
        public void showResult(boolean isVisible) {
        }

        @Override
        public void showTitle(String message) {
        }

        @Override
        public void showStatus(int code, String message) {
        }

        @Override
        public void showFailure(int code, String message) {
        }

        @Override
        public void dismissProgress() {
        }

        @Override
        public void showFailureCode(int errorCode, String errorMessage, int errorType) {
        }

        @Override
        public void onSuccess(Object result) {
        }
    }

    private final LinkedReader reader = new LinkedReader();

    @Before
    public void setUp() {
        System.setProperty("reader.card.pan", "6222021234567890123");
        System.setProperty("reader.card.expiry", "2712");
        System.setProperty("reader.card.type", "mag");
        reader.link(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws InterruptedException {
        reader.unlink();
        System.clearProperty("reader.card.pan");
        System.clearProperty("reader.card.expiry");
        System.clearProperty("reader.card.type");
    }

    @Test
    public void aSwipedCardIsReadForTheAmountAndHandedToTheScreen() throws InterruptedException {
        // B1 01 (wait for a card) answered with C2: a magnetic-stripe card was swiped.
        reader.answer(0xB1, 0x01, 0xC2);
        Screen screen = new Screen();
        PosCardPresenter presenter = new PosCardPresenter(screen);

        presenter.startCardRead("SN0001", 1200, "remark", "food", "7");

        assertTrue(screen.confirmed.await(10, TimeUnit.SECONDS));
        byte[] search = reader.dataOf(0xB1, 0x01);
        assertNotNull(search);
        // swipe, insert and tap (7) with the search bit, then the amount (little-endian) at 6..9
        assertEquals((byte) 0x87, search[0]);
        assertEquals(1200, (search[6] & 0xFF) | (search[7] & 0xFF) << 8 | (search[8] & 0xFF) << 16 | (search[9] & 0xFF) << 24);
        assertEquals("6222021234567890123", screen.confirmTrack);
        assertEquals("S", screen.confirmCardType);

        presenter.sendCardData();
        Object[] details = screen.payDetails;
        assertEquals("6222021234567890123", details[0]);
        assertEquals(0, details[1]);
        assertEquals("S", details[2]);
        assertEquals("6222021234567890123D27121010000000000", details[4]); // the track
        assertEquals("2712", details[6]); // the expiry
    }
}
