package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.cardreader.sdk.core.emv.SearchCallback;
import com.cardreader.sdk.core.emv.TransactionResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A magnetic card on the DingZhi reader (the simulated reader's card, set by the reader.card.*
 * properties) reaches the app as one transaction response: the track with the 'D' separator, the
 * PAN and the expiry, no chip data; with no card the reader's "no card" code is passed on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransactionFlowTest {

    private final Object[] result = new Object[3];

    private final SearchCallback callback = new SearchCallback() {
        @Override
        public void onCardRead(TransactionResponse response) {
            result[0] = response;
        }

        @Override
        public void onError(int code, String message) {
            result[1] = code;
            result[2] = message;
        }
    };

    @After
    public void clearCard() {
        System.clearProperty("reader.card.pan");
        System.clearProperty("reader.card.expiry");
        System.clearProperty("reader.card.type");
    }

    private TransactionFlow flow() {
        CardReaderManager manager = new CardReaderManager(RuntimeEnvironment.getApplication());
        return new TransactionFlow(manager, callback, 1200, (byte) 1, true, 60);
    }

    @Test
    public void aSwipedCardComesBackWithItsTrackPanAndExpiry() {
        System.setProperty("reader.card.pan", "6222021234567890123");
        System.setProperty("reader.card.expiry", "2712");
        System.setProperty("reader.card.type", "mag");

        flow().startTrans((byte) 1);

        TransactionResponse response = (TransactionResponse) result[0];
        assertEquals(1, response.type);
        // the SDK's names, as the app reads them: track the PAN, pan the expiry, aid the track
        assertEquals("6222021234567890123", response.track);
        assertEquals("2712", response.pan);
        assertEquals("6222021234567890123D27121010000000000", response.aid);
        assertNull(response.appLabel);
        assertNull(response.ksn);
        assertNull(result[1]);
    }

    @Test
    public void noCardIsReportedWithTheReadersCode() {
        flow().startTrans((byte) 1);

        assertNull(result[0]);
        assertEquals((int) (byte) 0xC3, result[1]);
        assertEquals("没有识别到卡片", result[2]);
    }
}
