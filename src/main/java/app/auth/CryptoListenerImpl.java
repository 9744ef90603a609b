/*
 * Pairs a FingerPrintManager with a flag; CipherInitThread starts authentication through auth only
 * when enabled is true.
 */
package app.auth;

public class CryptoListenerImpl implements FingerprintCipher.CryptoListener {

    public final FingerPrintManager auth;
    public final boolean enabled;

    public CryptoListenerImpl(final FingerPrintManager auth, boolean enabled) {
        this.auth = auth;
        this.enabled = enabled;
    }

}
