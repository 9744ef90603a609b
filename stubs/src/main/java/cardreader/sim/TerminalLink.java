package cardreader.sim;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The link between the app and a simulated Bluetooth reader (no reader can be had here): it gathers
 * the bytes the app writes on {@link #fromApp} into the reader's frames, hands each whole frame to
 * the reader, and gives the app the answers the reader {@link #send sends} on {@link #toApp}, until
 * the link is {@link #close closed}. Each reader keeps its own framing and answers.
 */
public abstract class TerminalLink {

    private final LinkedBlockingQueue<byte[]> answers = new LinkedBlockingQueue<>();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private volatile boolean closed;

    /** What the app writes to the reader. */
    public final OutputStream fromApp = new OutputStream() {
        @Override
        public void write(int b) {
            pending.write(b);
            byte[] f = pending.toByteArray();
            if (f.length >= 4) {
                int length = frameLength(f);
                if (length == 0 || length == f.length) {
                    pending.reset();
                }
                if (length == f.length) {
                    received(f);
                }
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

    /** Sends the app an answer. */
    protected void send(byte[] answer) {
        answers.add(answer);
    }

    /** The whole length of the frame these bytes (at least four) begin, or 0 when they begin none. */
    protected abstract int frameLength(byte[] start);

    /** A whole frame from the app. */
    protected abstract void received(byte[] frame);
}
