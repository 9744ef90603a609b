package app.callback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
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
    final Map<Integer, byte[]> replies = new HashMap<>();
    private final LinkedBlockingQueue<byte[]> toApp = new LinkedBlockingQueue<>();
    private ByteBuffer current;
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
            try {
                // blocks, as a socket's stream does, until the reader answers or the link closes;
                // an answer arrives whole
                while (current == null || current.remaining() == 0) {
                    if (closed) {
                        throw new IOException("link closed");
                    }
                    byte[] next = toApp.poll(100, TimeUnit.MILLISECONDS);
                    current = next == null ? null : ByteBuffer.wrap(next);
                }
                int n = Math.min(len, current.remaining());
                current.get(b, off, n);
                return n;
            } catch (InterruptedException e) {
                return 0;
            }
        }
    };

    /** Links the app's reader manager to this reader. */
    public void link(Context context) {
        receiver = link(context, this, appInput);
    }

    public void unlink() throws InterruptedException {
        closed = true;
        unlink(receiver);
    }

    /** Links the app's reader manager to a reader at this address (what the app writes, what it reads); its receiving thread. */
    public static Thread link(Context context, OutputStream toReader, InputStream fromReader) {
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
        socket.outputStream = toReader;
        socket.inputStream = fromReader;
        BtStateManager.getInstance().setState(2);
        Thread receiver = new BluetoothReceiveThread(socket);
        receiver.start();
        return receiver;
    }

    /** Ends the link (the reader's stream must end too). */
    public static void unlink(Thread receiver) throws InterruptedException {
        BtStateManager.getInstance().setState(0);
        receiver.join(5000);
    }

    public void answer(int cmd, int sub, int status) {
        statuses.put(((cmd & 0xFF) << 8) | (sub & 0xFF), (byte) status);
    }

    /** Answers the command with this status and data. */
    public void answer(int cmd, int sub, int status, byte[] data) {
        answer(cmd, sub, status);
        replies.put(((cmd & 0xFF) << 8) | (sub & 0xFF), data);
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
            int key = ((f[4] & 0xFF) << 8) | (f[5] & 0xFF);
            Byte status = statuses.get(key);
            byte[] data = replies.get(key);
            reply(f[4], f[5], status == null ? 0 : status, data == null ? new byte[0] : data);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) {
        for (int i = 0; i < len; i++) {
            write(b[off + i]);
        }
    }

    private void reply(byte cmd, byte sub, byte status, byte[] data) {
        // 02, flag, length (command, sub-command, status, 2-byte data length, data), data, LRC, 40
        int length = 5 + data.length;
        byte[] reply = new byte[length + 6];
        reply[0] = 0x02;
        reply[2] = (byte) (length >> 8);
        reply[3] = (byte) length;
        reply[4] = cmd;
        reply[5] = sub;
        reply[6] = status;
        reply[7] = (byte) (data.length >> 8);
        reply[8] = (byte) data.length;
        System.arraycopy(data, 0, reply, 9, data.length);
        byte lrc = 0;
        for (int i = 2; i < reply.length - 2; i++) {
            lrc ^= reply[i];
        }
        reply[reply.length - 2] = lrc;
        reply[reply.length - 1] = 0x40;
        toApp.add(reply);
    }
}
