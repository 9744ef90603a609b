package com.pax.commonlib.comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Stand-in for PAX commonlib's Bluetooth link (com.pax.commonlib, not served): a serial-port
 * (RFCOMM SPP) socket to the reader with the given address, on the framework's Bluetooth.
 */
public class CommBluetooth implements IComm {

    private static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context context;
    private final String address;
    private BluetoothSocket socket;
    private InputStream in;
    private OutputStream out;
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
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP);
            socket.connect();
            in = socket.getInputStream();
            out = socket.getOutputStream();
            status = ConnectStatus.CONNECTED;
        } catch (IOException | RuntimeException e) {
            status = ConnectStatus.DISCONNECTED;
            throw new CommException(CommException.ERR_CONNECT);
        }
    }

    @Override
    public synchronized void disconnect() throws CommException {
        status = ConnectStatus.DISCONNECTED;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                throw new CommException(CommException.ERR_DISCONNECT);
            } finally {
                socket = null;
            }
        }
    }

    @Override
    public void send(byte[] data) throws CommException {
        if (status != ConnectStatus.CONNECTED) {
            throw new CommException(CommException.ERR_SEND);
        }
        try {
            out.write(data);
            out.flush();
        } catch (IOException e) {
            throw new CommException(CommException.ERR_SEND);
        }
    }

    @Override
    public byte[] recv(int length) throws CommException {
        if (status != ConnectStatus.CONNECTED) {
            throw new CommException(CommException.ERR_RECV);
        }
        cancelled = false;
        byte[] data = new byte[length];
        int got = 0;
        long deadline = System.currentTimeMillis() + transTimeout;
        try {
            while (got < length) {
                if (cancelled) {
                    throw new CommException(CommException.ERR_CANCEL);
                }
                if (System.currentTimeMillis() > deadline) {
                    throw new CommException(CommException.ERR_RECV);
                }
                if (in.available() > 0) {
                    int n = in.read(data, got, length - got);
                    if (n < 0) {
                        throw new CommException(CommException.ERR_RECV);
                    }
                    got += n;
                } else {
                    Thread.sleep(10);
                }
            }
        } catch (IOException e) {
            throw new CommException(CommException.ERR_RECV);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CommException(CommException.ERR_CANCEL);
        }
        return data;
    }

    @Override
    public void reset() {
        try {
            if (in != null) {
                in.skip(in.available());
            }
        } catch (IOException e) {
            // nothing pending to drop
        }
    }

    @Override
    public void cancelRecv() {
        cancelled = true;
    }

    @Override
    public byte[] recvNonBlocking() throws CommException {
        if (status != ConnectStatus.CONNECTED) {
            throw new CommException(CommException.ERR_RECV);
        }
        try {
            byte[] data = new byte[in.available()];
            int n = in.read(data);
            return n == data.length ? data : java.util.Arrays.copyOf(data, Math.max(n, 0));
        } catch (IOException e) {
            throw new CommException(CommException.ERR_RECV);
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
