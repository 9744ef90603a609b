/*
 * Prepares a fingerprint cipher on its own thread and then starts authentication with it. run
 * first initialises the FingerprintCipher when it holds a CryptoObject, and logs a warning if the
 * cipher is still not ready afterwards. Then, if the listener is enabled, it asks the listener's
 * FingerPrintManager to authenticate with that CryptoObject.
 */
package app.auth;

import android.hardware.fingerprint.FingerprintManager;
import android.util.Log;

import app.util2.LogMessages;
import app.util3.Logger;

public class CipherInitThread extends Thread {

    public final FingerprintCipher cipher;
    public final FingerprintCipher.CryptoListener listener;

    public CipherInitThread(final FingerprintCipher cipher,
                            final String name,
                            final FingerprintCipher.CryptoListener listener) {
        super(name);
        this.cipher = cipher;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            if (cipher.cryptoObject != null) {
                FingerprintCipher.init(cipher);
                if (!FingerprintCipher.isReady(cipher)) {
                    Logger.warn("Failed to init Cipher.");
                }
            }
        } catch (final Exception e) {
            Logger.error(LogMessages.newBuilderWith(" Failed to init Cipher, e:").
                    append(Log.getStackTraceString(e)).toString());
        }
        final FingerprintCipher.CryptoListener listener = this.listener;
        if (listener != null) {
            final FingerprintManager.CryptoObject cryptoObject = cipher.cryptoObject;
            // The cast requires the listener to be a CryptoListenerImpl; any other implementation
            // would throw ClassCastException here.
            final CryptoListenerImpl impl = (CryptoListenerImpl) listener;
            if (impl.enabled) {
                impl.auth.authenticate(cryptoObject);
            }
        }
    }

}
