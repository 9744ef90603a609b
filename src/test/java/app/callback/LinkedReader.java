package app.callback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;

import app.bluetooth.comm.BluetoothReceiveThread;
import app.bluetooth.comm.BluetoothSocketManager;
import app.callback.bluetooth.ConnectCallback;
import app.connection.BtStateManager;
import cardreader.sim.DingZhiTerminal;
import cardreader.sim.TerminalLink;

/**
 * The DingZhi reader at the other end of the app's serial link, for tests: it takes the app's
 * frames (02, flag, length, command, sub-command, data length, data, LRC, 40), keeps them, and
 * answers each with a frame carrying the status set for its command (0 unless set).
 */
public final class LinkedReader extends TerminalLink {
    public final List<byte[]> frames = Collections.synchronizedList(new ArrayList<byte[]>());
    final Map<Integer, Byte> statuses = new HashMap<>();
    final Map<Integer, byte[]> replies = new HashMap<>();
    private Thread receiver;

    /** Links the app's reader manager to this reader. */
    public void link(Context context) {
        receiver = link(context, fromApp, toApp);
    }

    public void unlink() throws InterruptedException {
        close();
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
    protected int frameLength(byte[] f) {
        return 4 + (((f[2] & 0xFF) << 8) | (f[3] & 0xFF)) + 2;
    }

    @Override
    protected void received(byte[] f) {
        frames.add(f);
        int key = ((f[4] & 0xFF) << 8) | (f[5] & 0xFF);
        Byte status = statuses.get(key);
        byte[] data = replies.get(key);
        send(DingZhiTerminal.frame(f[4], f[5], status == null ? 0 : status, data == null ? new byte[0] : data));
    }
}
