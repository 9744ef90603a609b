package com.mf.mpos.message.comm;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import cardreader.sim.SimReader;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's link base (com.mf.mpos.message.comm, not served): a byte
 * link to the simulated reader ({@code reader.device.address}). The simulated reader answers each
 * "MF" frame it is sent with a frame of the same command and the next sequence number, result
 * "command not supported" (its commands are served at the Controler level), which recv reads.
 */
public abstract class CommBase {

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private volatile boolean connected;

    public void init(Context context) {
    }

    public void destroy() {
        disconnect();
    }

    /** Links the reader at this address (the link kinds without an address reach any reader that is there). */
    public boolean connect(String address) {
        connected = address == null || address.isEmpty() ? SimReader.address() != null : SimReader.isThere(address);
        return connected;
    }

    public void disconnect() {
        connected = false;
        clear();
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized int available() {
        return pending.size();
    }

    public synchronized int recv(byte[] buffer, int offset, int length) {
        byte[] all = pending.toByteArray();
        int n = Math.min(length, all.length);
        System.arraycopy(all, 0, buffer, offset, n);
        pending.reset();
        pending.write(all, n, all.length - n);
        return n;
    }

    public synchronized void clear() {
        pending.reset();
    }

    /** Sends bytes; a whole frame (header, BCD length, body, end byte, LRC) is answered at once. */
    public synchronized int send(byte[] buffer, int offset, int length) {
        if (!connected) {
            return 0;
        }
        byte[] frame = Arrays.copyOfRange(buffer, offset, offset + length);
        if (frame.length >= 10 && frame[0] == 0x4D && frame[1] == 0x46) {
            byte[] reply = {0x4D, 0x46, 0x00, 0x06, 0x2F, frame[5], frame[6],
                    (byte) (frame[7] == 127 ? 0 : frame[7] + 1), 0x30, 0x31, 0x02, 0};
            byte lrc = 0;
            for (int i = 2; i < reply.length - 1; i++) {
                lrc ^= reply[i];
            }
            reply[reply.length - 1] = lrc;
            pending.write(reply, 0, reply.length);
        }
        return length;
    }
}
