package org.android.spdy;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for tnet's SpdyAgent (org.android.spdy, a native library, not served): InitializeCerts
 * loads the platform's trusted certificates for the sessions' TLS connections.
 */
public final class SpdyAgent {

    private static volatile SSLSocketFactory socketFactory;

    private SpdyAgent() {
    }

    public static void InitializeCerts() {
        try {
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init((KeyStore) null);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, trust.getTrustManagers(), null);
            socketFactory = tls.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("no certificates", e);
        }
    }

    /** The factory InitializeCerts set up, or the platform default before it. */
    public static SSLSocketFactory socketFactory() {
        return socketFactory != null ? socketFactory : (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
}
