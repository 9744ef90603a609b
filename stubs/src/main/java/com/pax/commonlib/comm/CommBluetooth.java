package com.pax.commonlib.comm;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import cardreader.sim.PaxTerminal;
import cardreader.sim.SimReader;

/**
 * Stand-in for PAX commonlib's Bluetooth link (com.pax.commonlib, not served): a byte link to the
 * reader with the given address. The reader is the simulated PAX reader ({@link PaxTerminal}) when
 * the address is the one in {@code reader.device.address}; no other reader can be reached. What it
 * answers waits in a receive buffer that recv reads within the transfer timeout.
 */
public class CommBluetooth implements IComm {

    private final Context context;
    private final String address;
    private final Object lock = new Object();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private PaxTerminal terminal;
    private volatile ConnectStatus status = ConnectStatus.DISCONNECTED;
    private volatile boolean cancelled;
    private int transTimeout = 60000;
    private int connectTimeout = 20000;

    public CommBluetooth(Context context, String address) {
        this.context = context;
        this.address = address;
    }

    @Override
    public synchronized void connect() throws CommException {
        if (!SimReader.isThere(address)) {
            status = ConnectStatus.DISCONNECTED;
            throw new CommException(CommException.ERR_CONNECT);
        }
        terminal = new PaxTerminal(new PaxTerminal.Output() {
            @Override
            public void write(byte[] bytes) {
                synchronized (lock) {
                    pending.write(bytes, 0, bytes.length);
                    lock.notifyAll();
                }
            }
        });
        status = ConnectStatus.CONNECTED;
    }

    @Override
    public synchronized void disconnect() throws CommException {
        status = ConnectStatus.DISCONNECTED;
        terminal = null;
        synchronized (lock) {
            pending.reset();
            lock.notifyAll();
        }
    }

    @Override
    public void send(byte[] data) throws CommException {
        PaxTerminal peer = terminal;
        if (status != ConnectStatus.CONNECTED || peer == null) {
            throw new CommException(CommException.ERR_SEND);
        }
        peer.accept(data);
    }

    @Override
    public byte[] recv(int length) throws CommException {
        cancelled = false;
        long deadline = System.currentTimeMillis() + transTimeout;
        synchronized (lock) {
            while (pending.size() < length) {
                if (status != ConnectStatus.CONNECTED) {
                    throw new CommException(CommException.ERR_RECV);
                }
                if (cancelled) {
                    throw new CommException(CommException.ERR_CANCEL);
                }
                long wait = deadline - System.currentTimeMillis();
                if (wait <= 0) {
                    throw new CommException(CommException.ERR_RECV);
                }
                try {
                    lock.wait(Math.min(wait, 50));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new CommException(CommException.ERR_CANCEL);
                }
            }
            return take(length);
        }
    }

    private byte[] take(int length) {
        byte[] all = pending.toByteArray();
        pending.reset();
        pending.write(all, length, all.length - length);
        return Arrays.copyOf(all, length);
    }

    @Override
    public void reset() {
        synchronized (lock) {
            pending.reset();
        }
    }

    @Override
    public void cancelRecv() {
        cancelled = true;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public byte[] recvNonBlocking() throws CommException {
        if (status != ConnectStatus.CONNECTED) {
            throw new CommException(CommException.ERR_RECV);
        }
        synchronized (lock) {
            return take(pending.size());
        }
    }

    @Override
    public void setTransTimeout(int timeoutMs) {
        transTimeout = timeoutMs;
    }

    @Override
    public int getTransTimeout() {
        return transTimeout;
    }

    @Override
    public void setConnectTimeout(int timeoutMs) {
        connectTimeout = timeoutMs;
    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public ConnectStatus getConnectStatus() {
        return status;
    }
}
