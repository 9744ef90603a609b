package com.pax.commonlib.comm;

/**
 * Stand-in for PAX commonlib's link interface (com.pax.commonlib, not served): a byte link to a
 * reader that connects, sends, receives a given number of bytes within the transfer timeout, and
 * can drop what is pending or cancel a receive.
 */
public interface IComm {

    enum ConnectStatus {
        DISCONNECTED, CONNECTED
    }

    void connect() throws CommException;

    void disconnect() throws CommException;

    void send(byte[] data) throws CommException;

    byte[] recv(int length) throws CommException;

    /** Drops the bytes received and not yet read. */
    void reset();

    /** Ends a receive that is waiting, with ERR_CANCEL. */
    void cancelRecv();

    /** What has arrived so far, without waiting (empty when nothing). */
    byte[] recvNonBlocking() throws CommException;

    void setTransTimeout(int timeoutMs);

    int getTransTimeout();

    void setConnectTimeout(int timeoutMs);

    int getConnectTimeout();

    ConnectStatus getConnectStatus();
}
