/*
 * Plain TCP transport built on a SocketChannel. connect opens the channel in non-blocking mode and
 * waits on a Selector for at most connectTimeout, then switches the channel to blocking mode and
 * exposes its socket streams. send, recv and recvNonBlocking work on those streams under the
 * socket's read timeout, while reset drains unread bytes by going non-blocking for a moment. The
 * connected flag, the channel and the streams are shared state that disconnect clears, and each
 * connect opens a new channel.
 */
package com.pax.commonlib.comm;

import com.pax.commonlib.log.AppDebug;
import com.pax.commonlib.utils.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * ip
 */
public class CommTcp implements IComm {

    public OutputStream output;
    public InputStream input;

    public SocketChannel channel = null;

    public String ipAddress;
    public int port;
    public int connectTimeout;
    public int transTimeout;

    /**
     * Scratch buffer used only by recvNonBlocking; one call returns at most 100 KiB.
     */
    public byte[] recvBuffer = new byte[100 * 1024];

    public boolean connected;

    /**
     * Volatile so that a cancelRecv from another thread is seen inside recv's loop.
     */
    public volatile boolean recvCancelled;

    // reused buffer for draining input stream
    public ByteBuffer drainBuffer = ByteBuffer.allocate(1024);
    /**
     *
     * @param ipAddress : ip address
     * @param port : port number
     * @param connectTimeout : connect timeout in millisecond
     * @param transTimeout : transmission timeout in millisecond
     */
    public CommTcp(
            String ipAddress,
            int port,
            int connectTimeout,
            int transTimeout) {
        this.ipAddress = CommonUtils.formatIpAddress(ipAddress);
        this.port = port;
        this.connectTimeout = connectTimeout;
        this.transTimeout = transTimeout;
    }

    @Override
    public void cancelRecv() {
        recvCancelled = true;
    }

    @Override
    public void connect() throws CommException {
        Selector selector = null;
        try {
            InetAddress inetAddress = null;
            // A literal IPv4 address skips DNS; other strings, such as host names, are resolved by
            // getByName.
            if (InetAddressUtils.isIPv4Address(ipAddress)) {
                byte[] ipBytes = CommonUtils.ipv4String2ByteArray(ipAddress);
                inetAddress = InetAddress.getByAddress(ipAddress, ipBytes);
            } else {
                inetAddress = InetAddress.getByName(ipAddress);
            }

            InetSocketAddress addr = new InetSocketAddress(inetAddress, port);
            channel = SocketChannel.open();
            // Non-blocking mode is needed to register with a Selector, and it lets the select
            // timeout bound the connect attempt.
            channel.configureBlocking(false);

            selector = Selector.open();
            SelectionKey selectionKey = channel.register(selector, SelectionKey.OP_CONNECT);
            channel.connect(addr);

            // select returns 0 when nothing is ready within connectTimeout ms; a connectTimeout of
            // 0 makes select wait without limit.
            if (selector.select(connectTimeout) == 0) {
                AppDebug.w("CommTcp", "no channel ready!");
                throw new IOException("No channel ready!");
            }

            if (!selectionKey.isConnectable()) {
                AppDebug.e("CommTcp", "not connectable!");
                throw new IOException("Not connectable!");
            }

            // finishConnect completes the connection or throws its error, such as a refused
            // connection.
            if (!channel.finishConnect()) {
                AppDebug.w("CommTcp", "not connected!");
                throw new IOException("Not connected!");
            }

            // Cancelling the key and closing the selector deregister the channel;
            // configureBlocking(true) is refused while the channel is still registered with a
            // selector.
            selectionKey.cancel();
            selector.close();

            // drain any pending input before switching to blocking mode
            while (channel.read(drainBuffer) > 0) {
                ((Buffer) drainBuffer).clear();
            }

            // The socket's streams need the channel in blocking mode, because in non-blocking mode
            // their reads throw IllegalBlockingModeException.
            channel.configureBlocking(true);

            output = channel.socket().getOutputStream();
            input = channel.socket().getInputStream();
            connected = true;
            AppDebug.i("CommTcp", "tcp connected!");
        } catch (Exception e) {
            // The selector and channel are closed quietly; connected stays false and channel still
            // refers to the closed channel.
            e.printStackTrace();
            if (selector != null) {
                try {
                    selector.close();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            throw new CommException(-131073);
        }
    }

    @Override
    public void disconnect() throws CommException {
        try {
            AppDebug.i("CommTcp", "closing...");
            if (connected) {
                // Shutting down output sends end of stream to the peer before the channel is
                // closed.
                channel.socket().shutdownInput();
                channel.socket().shutdownOutput();
                channel.close();
                AppDebug.i("CommTcp", "ip client closed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new CommException(-131076);
        } finally {
            // Runs even when closing throws, so the fields are always cleared and getConnectStatus
            // reports DISCONNECTED.
            channel = null;
            input = null;
            output = null;
            connected = false;
            AppDebug.i("CommTcp", "close finally");
        }
    }

    @Override
    public ConnectStatus getConnectStatus() {
        if (connected) {
            return ConnectStatus.CONNECTED;
        } else {
            return ConnectStatus.DISCONNECTED;
        }

    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public int getTransTimeout() {
        return transTimeout;
    }

    @Override
    public byte[] recv(int length) throws CommException {
        if (length == 0) {
            return new byte[0];
        }

        byte[] recved = new byte[length];
        try {
            if (channel != null) {
                // Stream reads honour SO_TIMEOUT, which is set to transTimeout on every call
                // because recvNonBlocking leaves it at 1 ms.
                channel.socket().setSoTimeout(transTimeout);
            }
            // A cancelRecv made before this call is cleared here. The flag is checked only between
            // reads, so a read that is already blocked still waits for data or for the timeout.
            recvCancelled = false;
            int offset = 0;
            while (offset < length) {
                if (recvCancelled) {
                    AppDebug.w("CommTcp", "recv cancelled! currently recved " + offset);
                    throw new CommException(-131079);
                }
                // Worked case: with length 10, a read of 4 bytes followed by end of stream returns
                // those 4 bytes, while end of stream before any byte is an error. A read timeout
                // throws SocketTimeoutException, which becomes -131075.
                int readCount = input.read(recved, offset, length - offset);
                // end of stream, the net disconnect

                if (readCount < 0) {
                    if (offset <= 0) {
                        throw new IOException("Conntection reset");
                    } else {
                        break;
                    }
                } else if (readCount == 0) {
                    // sometime read timeout but return 0 instead SocketTimeoutException
                    AppDebug.w("CommTcp", "tcp recv timed out!");
                    break;
                }
                offset += readCount;
                AppDebug.d("CommTcp", "recved " + readCount + ", total " + offset);
            }

            // shrink buffer to actual length recved
            byte[] result = new byte[offset];
            System.arraycopy(recved, 0, result, 0, offset);
            return result;
        } catch (CommException e) {
            e.printStackTrace();
            // a cancelled receive is passed on unchanged
            if (e.getExceptionCode() == -131079) {
                throw e;
            }
            throw new CommException(-131075);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CommException(-131075);
        }
    }

    /**
     * Polls for data that is already available by setting a 1 ms read timeout; a timeout or end of
     * stream gives an empty array, and the 1 ms timeout remains until recv sets it again.
     */
    @Override
    public synchronized byte[] recvNonBlocking() throws CommException {
        try {
            if (channel != null) {
                channel.socket().setSoTimeout(1);
            }

            byte[] data = new byte[0];
            int readCount = input.read(recvBuffer);
            if (readCount > 0) {
                data = new byte[readCount];
                System.arraycopy(recvBuffer, 0, data, 0, readCount);
            }
            return data;
        } catch (SocketTimeoutException e) {
            return new byte[0];
        } catch (Exception e) {
            e.printStackTrace();
            throw new CommException(-131075);
        }
    }

    @Override
    public void reset() {
        try {
            // In non-blocking mode read returns 0 once no bytes are pending instead of waiting.
            // Clearing drainBuffer on each pass discards what was read, and blocking mode is then
            // restored for the streams.
            channel.configureBlocking(false);
            while (channel.read(drainBuffer) > 0) {
                ((Buffer) drainBuffer).clear();
            }
            channel.configureBlocking(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void send(byte[] data) throws CommException {
        try {
            // Any write failure becomes code -131074.
            output.write(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CommException(-131074);
        }
    }

    @Override
    public void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    @Override
    public void setTransTimeout(int timeout) {
        this.transTimeout = timeout;
    }

}
