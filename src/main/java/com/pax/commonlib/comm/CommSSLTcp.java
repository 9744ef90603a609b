/*
 * Client transport over a TLS socket. The constructor builds a socket factory that trusts either
 * the platform's default authorities or one supplied certificate, and creates an unconnected
 * socket. connect resolves the address, connects within connectTimeout, checks the peer's host
 * name, and opens the streams used by send, recv, recvNonBlocking and reset. The connected flag
 * and the stream fields are shared by these calls; disconnect clears them, and a later connect
 * builds a fresh socket from the kept factory. Each operation reports failure as a CommException
 * with its own fixed code.
 */
package com.pax.commonlib.comm;

import android.content.Context;

import com.pax.commonlib.log.AppDebug;
import com.pax.commonlib.utils.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * ssl
 */
public class CommSSLTcp implements IComm {

    public OutputStream output;
    public InputStream input;

    public SSLSocket socket = null;

    /**
     * Kept so that connect can create a new socket after disconnect has dropped the old one.
     */
    private SSLSocketFactory sslSocketFactory;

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

    /**
     *
     * @param serverCertIs : if null, the platform's default trusted certificates are used (带空处理)
     * @param ipAddress : can be ip format like "192.168.1.1" or domain name format
     * @param port : port number
     * @param connectTimeout : connect timeout in millisecond
     * @param transTimeout : transmission timeout in millisecond
     */
    public CommSSLTcp(
            Context context,
            InputStream serverCertIs,
            String ipAddress,
            int port,
            int connectTimeout,
            int transTimeout) {
        initSocket(context, serverCertIs);
        this.ipAddress = CommonUtils.formatIpAddress(ipAddress);
        this.port = port;
        this.connectTimeout = connectTimeout;
        this.transTimeout = transTimeout;
    }

    private void initSocket(Context context, InputStream serverCertIs) {
        SSLSocketFactory socketFactory = createSslSocketFactory(serverCertIs);
        sslSocketFactory = socketFactory;

        try {
            // The socket is created unconnected; the peer address is given later in connect.
            socket = (SSLSocket) socketFactory.createSocket();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelRecv() {
        recvCancelled = true;
    }

    @Override
    public void connect() throws CommException {
        try {
            InetAddress inetAddress = null;
            // A literal IPv4 address becomes an InetAddress directly, with no DNS lookup; any
            // other string, such as a host name, is resolved by getByName.
            if (InetAddressUtils.isIPv4Address(ipAddress)) {
                byte[] ipBytes = CommonUtils.ipv4String2ByteArray(ipAddress);
                inetAddress = InetAddress.getByAddress(ipAddress, ipBytes);
            } else {
                inetAddress = InetAddress.getByName(ipAddress);
            }

            InetSocketAddress inetSocketAddress = new InetSocketAddress(inetAddress, port);
            if (socket == null || socket.isClosed()) {
                socket = (SSLSocket) sslSocketFactory.createSocket();
            }
            // Setting the read timeout to connectTimeout here also bounds the TLS handshake that
            // follows; recv later switches it to transTimeout.
            socket.setSoTimeout(connectTimeout);
            socket.connect(inetSocketAddress, connectTimeout);
            // getSession completes the handshake if it has not run yet, and the default verifier
            // then checks the server certificate's names against ipAddress, which may be a literal
            // IP or a host name.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(ipAddress, socket.getSession())) {
                socket.close();
                throw new SSLPeerUnverifiedException("host name mismatch");
            }
            output = socket.getOutputStream();
            input = socket.getInputStream();
            connected = true;
            AppDebug.i("CommSSLTcp", "ssl connected!");
        } catch (Exception e) {
            e.printStackTrace();
            throw new CommException(-131073);
        }
    }

    @Override
    public void disconnect() throws CommException {
        try {
            AppDebug.i("CommSSLTcp", "closing...");
            // close runs only after a successful connect; the finally block resets all state even
            // if close throws, so the object always ends up disconnected.
            if (connected) {
                socket.close();
                AppDebug.i("CommSSLTcp", "ssl client closed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new CommException(-131076);
        } finally {
            socket = null;
            input = null;
            output = null;
            connected = false;
            AppDebug.i("CommSSLTcp", "ssl close finally");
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
        // A zero length returns at once, without touching the socket or the cancel flag.
        if (length == 0) {
            return new byte[0];
        }

        byte[] recved = new byte[length];
        try {
            if (socket != null) {
                socket.setSoTimeout(transTimeout);
            }
            // Clearing the flag here means a cancelRecv made before this call has no effect. The
            // flag is checked only between reads, so a read that is already blocked still waits
            // for data or for the timeout.
            recvCancelled = false;
            int offset = 0;
            while (offset < length) {
                if (recvCancelled) {
                    AppDebug.w("CommSSLTcp", "recv cancelled! currently recved " + offset);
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
                    AppDebug.w("CommSSLTcp", "tcp recv timed out!");
                    break;
                }
                offset += readCount;
                AppDebug.d("CommSSLTcp", "recved " + readCount + ", total " + offset);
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
     * stream gives an empty array. The 1 ms timeout stays on the socket until recv sets it back.
     */
    @Override
    public synchronized byte[] recvNonBlocking() throws CommException {
        try {
            if (socket != null) {
                socket.setSoTimeout(1);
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
            // Reads and discards single bytes until end of stream or until a read throws, for
            // example on a timeout under whatever read timeout was last set. The exception is
            // swallowed, so reset never reports failure.
            while (input != null && input.read() >= 0) {}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void send(byte[] data) throws CommException {
        try {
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


    /**
     * With no certificate, null trust managers make the context use the platform's default trust
     * store. Otherwise an in-memory PKCS12 key store from the BC provider holds the single X.509
     * certificate read from the stream as its only trust anchor. Any failure is printed and null
     * is returned.
     */
    private SSLSocketFactory createSslSocketFactory(InputStream serverCertIs) {
        SSLSocketFactory sf = null;

        try {

            SSLContext sslContext = SSLContext.getInstance( "TLS" );

            if (serverCertIs == null) {
                sslContext.init( null,  null, null );
            } else {
                KeyStore keyStore = KeyStore.getInstance( "PKCS12", "BC" );
                // Loading with a null stream creates an empty store, which must be initialised
                // before setEntry can be used.
                keyStore.load( null, null );

                CertificateFactory certificatefactory = CertificateFactory.getInstance("X.509");
                X509Certificate cf = (X509Certificate)certificatefactory.generateCertificate(serverCertIs);

                keyStore.setEntry("trust", new KeyStore.TrustedCertificateEntry(cf), null);

                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
                trustManagerFactory.init(keyStore);
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            }
            sf = sslContext.getSocketFactory();
        } catch (Exception e) { e.printStackTrace(); }

        return sf;
    }

}
