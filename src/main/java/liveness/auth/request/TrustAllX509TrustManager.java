/*
 * Wraps the platform's default X509 trust manager and passes each certificate check and issuer
 * query to it unchanged. It therefore accepts exactly the certificate chains that the default
 * trust store accepts.
 */
package liveness.auth.request;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllX509TrustManager implements X509TrustManager {

    /**
     * Looked up once for each instance, when the instance is constructed.
     */
    private final X509TrustManager platformTrustManager = defaultTrustManager();

    /**
     * Builds a TrustManagerFactory for the default algorithm and returns the first
     * X509TrustManager it offers. A factory error, or no X509 manager at all, throws
     * IllegalStateException, so constructing this class fails.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain,
                                         String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain,
                                         String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }
}
