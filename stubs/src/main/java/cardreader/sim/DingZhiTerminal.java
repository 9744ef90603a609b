package cardreader.sim;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The simulated DingZhi Bluetooth reader at the other end of the app's serial link (no reader can
 * be had here). It takes the app's frames (02, flag, length, command, sub-command, data length,
 * data, LRC, 40) on {@link #fromApp} and answers each on {@link #toApp} (02, flag, length,
 * command, sub-command, status, data length, data, LRC, 40) from {@link SimReader}: A1 01 the
 * reader's device id, firmware version, address and serial number (made from its address); B1 01
 * the card search: the kind of card presented (C0 chip, C1 contactless, C2 magnetic stripe) or
 * C4 when none came before its time ran out; A1 20 keeps a user data slot (session, length,
 * bytes) and A1 21 reads the slots asked for (session, length, bytes each); every other command is
 * done (status 0). The card's data itself comes from the DingZhi SDK's card search on the same
 * simulated reader.
 */
public final class DingZhiTerminal {

    private final LinkedBlockingQueue<byte[]> answers = new LinkedBlockingQueue<>();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private volatile boolean closed;
    /** The user data slots by session. */
    private final java.util.Map<Byte, byte[]> userData = new java.util.concurrent.ConcurrentHashMap<>();

    /** What the app writes to the reader. */
    public final OutputStream fromApp = new OutputStream() {
        @Override
        public void write(int b) {
            pending.write(b);
            byte[] f = pending.toByteArray();
            if (f.length >= 4 && f.length == 4 + (((f[2] & 0xFF) << 8) | (f[3] & 0xFF)) + 2) {
                pending.reset();
                answer(f[4], f[5], java.util.Arrays.copyOfRange(f, 8, f.length - 2));
            }
        }
    };

    /** What the reader sends the app: blocks, as a socket's stream does, until an answer or the end of the link. */
    public final InputStream toApp = new InputStream() {
        private ByteBuffer current;

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            try {
                while (current == null || current.remaining() == 0) {
                    if (closed) {
                        throw new IOException("link closed");
                    }
                    byte[] next = answers.poll(100, TimeUnit.MILLISECONDS);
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

    /** The link ends: the app's next read fails. */
    public void close() {
        closed = true;
    }

    private void answer(byte cmd, byte sub, byte[] request) {
        byte status = 0;
        byte[] data = new byte[0];
        if (cmd == (byte) 0xA1 && sub == 0x01) {
            data = fields(SimReader.serial("DZ"), "1.0", String.valueOf(SimReader.address()), SimReader.serial("DZ"));
        } else if (cmd == (byte) 0xA1 && sub == 0x20 && request.length >= 2) {
            userData.put(request[0], java.util.Arrays.copyOfRange(request, 2, Math.min(request.length, 2 + (request[1] & 0xFF))));
        } else if (cmd == (byte) 0xA1 && sub == 0x21) {
            ByteArrayOutputStream slots = new ByteArrayOutputStream();
            for (byte session : request) {
                byte[] value = userData.getOrDefault(session, new byte[0]);
                slots.write(session);
                slots.write(value.length);
                slots.write(value, 0, value.length);
            }
            data = slots.toByteArray();
        } else if (cmd == (byte) 0xB1 && sub == 0x01) {
            status = !SimReader.hasCard() ? (byte) 0xC4 : SimReader.isMag() ? (byte) 0xC2 : SimReader.isNfc() ? (byte) 0xC1 : (byte) 0xC0;
        }
        // length: command, sub-command, status, two bytes of data length, data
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
        answers.add(reply);
    }

    /** Length-prefixed text fields. */
    private static byte[] fields(String... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String value : values) {
            byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }
}
