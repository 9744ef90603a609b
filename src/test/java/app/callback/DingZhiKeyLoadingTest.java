package app.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.bluetooth.comm.BluetoothReceiveThread;
import app.bluetooth.comm.BluetoothSocketManager;
import app.callback.bluetooth.ConnectCallback;
import app.connection.BtStateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

/**
 * Key loading on the DingZhi reader goes over the app's serial link as a framed command
 * (02, flag, length, command A1 0F for the master key / 62 21 for a work key, data, LRC, 40); the
 * reader's status in its reply frame decides success. Here the test is the reader at the other end
 * of the link: it keeps the key and check value it is sent and answers with the status it is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DingZhiKeyLoadingTest {

    /** The reader end: reads the app's frames, keeps them, answers each with {@link #status}. */
    static final class Reader extends OutputStream {
        final List<byte[]> frames = Collections.synchronizedList(new ArrayList<byte[]>());
        final LinkedBlockingQueue<Byte> toApp = new LinkedBlockingQueue<>();
        final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        volatile byte status;
        volatile boolean closed;

        @Override
        public void write(int b) {
            pending.write(b);
            byte[] f = pending.toByteArray();
            if (f.length >= 4 && f.length == 4 + (((f[2] & 0xFF) << 8) | (f[3] & 0xFF)) + 2) {
                pending.reset();
                frames.add(f);
                answer(f[4], f[5]);
            }
        }

        @Override
        public void write(byte[] b, int off, int len) {
            for (int i = 0; i < len; i++) {
                write(b[off + i]);
            }
        }

        private void answer(byte cmd, byte sub) {
            // 02, flag, length (5: cmd, sub, status, 2-byte data length), body, LRC, 40
            byte[] reply = {0x02, 0x00, 0x00, 0x05, cmd, sub, status, 0x00, 0x00, 0, 0x40};
            byte lrc = 0;
            for (int i = 2; i < 9; i++) {
                lrc ^= reply[i];
            }
            reply[9] = lrc;
            for (byte b : reply) {
                toApp.add(b);
            }
        }

        final InputStream appInput = new InputStream() {
            @Override
            public int read() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (closed) {
                    throw new IOException("link closed");
                }
                try {
                    Byte first = toApp.poll(100, TimeUnit.MILLISECONDS);
                    if (first == null) {
                        return 0;
                    }
                    b[off] = first;
                    int n = 1;
                    Byte next;
                    while (n < len && (next = toApp.poll()) != null) {
                        b[off + n++] = next;
                    }
                    return n;
                } catch (InterruptedException e) {
                    return 0;
                }
            }
        };
    }

    private final Reader reader = new Reader();
    private CardReaderManager manager;
    private Thread receiver;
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
        manager = new CardReaderManager(RuntimeEnvironment.getApplication());
        BtStateManager.getInstance().setConnectRequest(new ConnectRequest(manager, "00:11:22:33:44:55", new ConnectCallback() {
            @Override
            public void openSucc() {
            }

            @Override
            public void onError(int code, String message) {
            }
        }));
        BluetoothSocketManager socket = BluetoothSocketManager.getInstance();
        socket.outputStream = reader;
        socket.inputStream = reader.appInput;
        BtStateManager.getInstance().setState(2);
        receiver = new BluetoothReceiveThread(socket);
        receiver.start();
    }

    @After
    public void unlink() throws InterruptedException {
        BtStateManager.getInstance().setState(0);
        reader.closed = true;
        receiver.join(5000);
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
        reader.status = 97;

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
