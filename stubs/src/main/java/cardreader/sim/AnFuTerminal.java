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
 * The simulated AnFu Bluetooth reader at the other end of the app's link (no reader can be had
 * here). It takes the app's frames ('A', 'F', BCD length, '/', command, sub-command, sequence,
 * data, 03, XOR) on {@link #fromApp} and answers each on {@link #toApp} ('A', 'F', binary length
 * of the data, status "00", TLV data) from {@link SimReader}: F1 01 the reader's information (01 its
 * terminal serial number, 02 its initialisation state, 06 its KSN, both made from its address);
 * every other command is done with no data.
 */
public final class AnFuTerminal {

    private final LinkedBlockingQueue<byte[]> answers = new LinkedBlockingQueue<>();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private volatile boolean closed;

    /** What the app writes to the reader. */
    public final OutputStream fromApp = new OutputStream() {
        @Override
        public void write(int b) {
            pending.write(b);
            byte[] f = pending.toByteArray();
            if (f.length >= 4 && (f[0] != 'A' || f[1] != 'F')) {
                pending.reset();
            } else if (f.length >= 4 && f.length == 4 + Integer.parseInt(String.format("%02X%02X", f[2], f[3])) + 2) {
                pending.reset();
                answer(f[5], f[6]);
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

    private void answer(byte cmd, byte sub) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        if (cmd == (byte) 0xF1 && sub == 0x01) {
            tlv(data, 0x01, SimReader.serial("AF"));
            tlv(data, 0x02, "1");
            tlv(data, 0x06, SimReader.serial("AF"));
        }
        byte[] tlvs = data.toByteArray();
        // 'A', 'F', length of the data, "00", data
        byte[] reply = new byte[tlvs.length + 6];
        reply[0] = 'A';
        reply[1] = 'F';
        reply[2] = (byte) (tlvs.length >> 8);
        reply[3] = (byte) tlvs.length;
        reply[4] = '0';
        reply[5] = '0';
        System.arraycopy(tlvs, 0, reply, 6, tlvs.length);
        answers.add(reply);
    }

    private static void tlv(ByteArrayOutputStream out, int tag, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
        out.write(tag);
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }
}
