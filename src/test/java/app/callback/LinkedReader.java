package app.callback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import android.content.Context;

import app.bluetooth.comm.BluetoothReceiveThread;
import app.bluetooth.comm.BluetoothSocketManager;
import app.callback.bluetooth.ConnectCallback;
import app.connection.BtStateManager;

/**
 * The DingZhi reader at the other end of the app's serial link, for tests: it takes the app's
 * frames (02, flag, length, command, sub-command, data length, data, LRC, 40), keeps them, and
 * answers each with a frame carrying the status set for its command (0 unless set).
 */
public final class LinkedReader extends OutputStream {
    public final List<byte[]> frames = Collections.synchronizedList(new ArrayList<byte[]>());
    final Map<Integer, Byte> statuses = new HashMap<>();
    private final LinkedBlockingQueue<Byte> toApp = new LinkedBlockingQueue<>();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private volatile boolean closed;
    private Thread receiver;

    private final InputStream appInput = new InputStream() {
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

    /** Links the app's reader manager to this reader. */
    public void link(Context context) {
        CardReaderManager manager = CardReaderManager.getInstance(context);
        BtStateManager.getInstance().setConnectRequest(new ConnectRequest(manager, "00:11:22:33:44:55", new ConnectCallback() {
            @Override
            public void openSucc() {
            }

            @Override
            public void onError(int code, String message) {
            }
        }));
        BluetoothSocketManager socket = BluetoothSocketManager.getInstance();
        socket.outputStream = this;
        socket.inputStream = appInput;
        BtStateManager.getInstance().setState(2);
        receiver = new BluetoothReceiveThread(socket);
        receiver.start();
    }

    public void unlink() throws InterruptedException {
        BtStateManager.getInstance().setState(0);
        closed = true;
        receiver.join(5000);
    }

    public void answer(int cmd, int sub, int status) {
        statuses.put(((cmd & 0xFF) << 8) | (sub & 0xFF), (byte) status);
    }

    /** The data of the first frame sent with this command. */
    public byte[] dataOf(int cmd, int sub) {
        synchronized (frames) {
            for (byte[] f : frames) {
                if (f[4] == (byte) cmd && f[5] == (byte) sub) {
                    byte[] data = new byte[f.length - 10];
                    System.arraycopy(f, 8, data, 0, data.length);
                    return data;
                }
            }
        }
        return null;
    }

    @Override
    public void write(int b) {
        pending.write(b);
        byte[] f = pending.toByteArray();
        if (f.length >= 4 && f.length == 4 + (((f[2] & 0xFF) << 8) | (f[3] & 0xFF)) + 2) {
            pending.reset();
            frames.add(f);
            Byte status = statuses.get(((f[4] & 0xFF) << 8) | (f[5] & 0xFF));
            reply(f[4], f[5], status == null ? 0 : status);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) {
        for (int i = 0; i < len; i++) {
            write(b[off + i]);
        }
    }

    private void reply(byte cmd, byte sub, byte status) {
        // 02, flag, length (5: command, sub-command, status, 2-byte data length), LRC, 40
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
}
