package app.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Key loading on the DingZhi reader goes over the app's serial link as a framed command
 * (02, flag, length, command A1 0F for the master key / 62 21 for a work key, data, LRC, 40); the
 * reader's status in its reply frame decides success. Here the test is the reader at the other end
 * of the link: it keeps the key and check value it is sent and answers with the status it is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DingZhiKeyLoadingTest {

    private final LinkedReader reader = new LinkedReader();
    private CardReaderManager manager;
    private final Object[] outcome = new Object[2];

    private final StatusCallback statusCallback = new StatusCallback() {
        @Override
        public void onSuccess() {
            outcome[0] = "ok";
        }

        @Override
        public void onError(int code, String msg) {
            outcome[0] = code;
            outcome[1] = msg;
        }
    };

    @Before
    public void link() {
        manager = CardReaderManager.getInstance(RuntimeEnvironment.getApplication());
        reader.link(RuntimeEnvironment.getApplication());
    }

    @After
    public void unlink() throws InterruptedException {
        reader.unlink();
    }

    private static byte[] bytes(int from, int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (from + i);
        }
        return b;
    }

    @Test
    public void theMasterKeyAndItsCheckValueReachTheReader() {
        byte[] key = bytes(0x11, 16);
        byte[] check = {(byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD};

        manager.loadEncryptKeys((byte) 0, key, check, statusCallback);

        assertEquals("ok", outcome[0]);
        assertEquals(1, reader.frames.size());
        byte[] frame = reader.frames.get(0);
        assertEquals(0x02, frame[0]);
        assertEquals((byte) 0xA1, frame[4]);
        assertEquals(0x0F, frame[5]);
        // data: 0 0 0, key length, key, check value length, check value, 3 0
        byte[] data = Arrays.copyOfRange(frame, 8, frame.length - 2);
        assertEquals(27, data.length);
        assertEquals(16, data[3]);
        assertArrayEquals(key, Arrays.copyOfRange(data, 4, 20));
        assertEquals(4, data[20]);
        assertArrayEquals(check, Arrays.copyOfRange(data, 21, 25));
        assertEquals(0x40, frame[frame.length - 1]);
    }

    @Test
    public void aWorkKeyWithAnEmptySecondHalfIsSentAsEightBytes() {
        byte[] key = new byte[16];
        System.arraycopy(bytes(0x21, 8), 0, key, 0, 8);
        byte[] check = {1, 2, 3, 4};

        manager.loadEncryptKeys((byte) 4, key, check, statusCallback);

        assertEquals("ok", outcome[0]);
        byte[] frame = reader.frames.get(0);
        assertEquals(0x62, frame[4]);
        assertEquals(0x21, frame[5]);
        byte[] data = Arrays.copyOfRange(frame, 8, frame.length - 2);
        assertEquals(4, data[2]);
        assertEquals(8, data[3]);
        assertArrayEquals(bytes(0x21, 8), Arrays.copyOfRange(data, 4, 12));
        assertArrayEquals(check, Arrays.copyOfRange(data, 13, 17));
    }

    @Test
    public void aRefusalByTheReaderIsReportedWithItsStatus() {
        reader.answer(0xA1, 0x0F, 97);

        manager.loadEncryptKeys((byte) 0, bytes(0x31, 8), new byte[4], statusCallback);

        assertEquals(97, outcome[0]);
        assertEquals("参数错误", outcome[1]);
    }

    @Test
    public void anUnknownKeyKindIsRefusedWithoutSendingAnything() {
        manager.loadEncryptKeys((byte) 3, bytes(0x41, 16), new byte[4], statusCallback);

        assertEquals(97, outcome[0]);
        assertTrue(reader.frames.isEmpty());
    }
}
