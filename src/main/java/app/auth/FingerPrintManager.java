package app.auth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import app.util3.Logger;

import java.lang.ref.WeakReference;

/**
 * 指纹识别管理: the fingerprint scan on the framework's FingerprintManager, for unlocking the app
 * and for paying. A scan runs with the key-store cipher ({@link FingerprintCipher}); its results
 * reach the listener through {@link FingerprintCallback}: a match, a finger that isn't recognized
 * (counted in failCount), or an error of the sensor. state is 1 while a scan listens.
 */
public class FingerPrintManager {

    /**
     * What a scan tells the screen. The screens name the same events differently (onAuthSuccess,
     * onAuthSucceeded, onSucceeded; onAuthFailed, onFailed; onAuthError, onError), so each name
     * hands on to the next and a screen overrides the one it uses.
     */
    public interface AuthListener {
        default void onAuthSuccess() {
            onAuthSucceeded();
        }

        default void onAuthSucceeded() {
            onSucceeded();
        }

        default void onSucceeded() {
        }

        /** A finger that wasn't recognized; errorTimes counts them since the last match. */
        default void onAuthFailed(int code, int errorTimes) {
            onFailed(code, errorTimes);
        }

        default void onFailed(int code, int errorTimes) {
        }

        /** An error of the sensor (e.g. locked after too many tries). */
        default void onAuthError(int code, int errorTimes) {
            onError(code, errorTimes);
        }

        default void onError(int code, int errorTimes) {
        }

        /** No scan can start (no sensor or no enrolled finger). */
        default void onUnavailable(boolean resumable) {
        }

        default void onStatusChanged(boolean listening) {
        }
    }

    public final FingerprintManager manager;
    public final FingerprintCipher crypto;
    public WeakReference<AuthListener> listenerRef;
    public CancellationSignal cancellationSignal;
    public volatile int state;
    public int failCount;

    public FingerPrintManager(Context context) {
        FingerprintManager fingerprintManager = null;
        try {
            fingerprintManager = context.getSystemService(FingerprintManager.class);
        } catch (RuntimeException e) {
            Logger.error("FingerprintCore", "no fingerprint service: " + e);
        }
        manager = fingerprintManager;
        crypto = new FingerprintCipher();
        new CipherInitThread(crypto, "FingerprintCipher", new CryptoListenerImpl(this, false)).start();
    }

    /** Whether the phone has a sensor and at least one enrolled finger. */
    public boolean isAvailable() {
        try {
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isFingerprintAvailable() {
        return isAvailable();
    }

    public boolean isFingerprintReady() {
        return isAvailable();
    }

    public boolean hasFingerprint() {
        return isAvailable();
    }

    /** Keeps the listener and starts a scan once the cipher is set up. */
    public void setListener(AuthListener listener) {
        listenerRef = new WeakReference<>(listener);
        new CipherInitThread(crypto, "FingerprintCipher", new CryptoListenerImpl(this, true)).start();
    }

    public synchronized void authenticate(FingerprintManager.CryptoObject cryptoObject) {
        AuthListener listener = listenerRef == null ? null : listenerRef.get();
        if (!isAvailable()) {
            if (listener != null) {
                listener.onUnavailable(false);
            }
            return;
        }
        if (state == 1) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        try {
            manager.authenticate(cryptoObject, cancellationSignal, 0, new FingerprintCallback(this), null);
            state = 1;
            if (listener != null) {
                listener.onStatusChanged(true);
            }
        } catch (SecurityException e) {
            state = 0;
            logStatus(this, -1, String.valueOf(e));
            if (listener != null) {
                listener.onUnavailable(false);
            }
        }
    }

    public boolean isListening() {
        return state == 1;
    }

    public synchronized void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        state = 0;
    }

    public void stopListening() {
        cancel();
    }

    public void cancelAuth() {
        cancel();
    }

    public void release() {
        cancel();
        listenerRef = null;
    }

    /** A finger that wasn't recognized (code 0) counts as a failure and is told to the listener. */
    public static void reportStatus(FingerPrintManager auth, int code, String message, int failCount) {
        if (code != 0) {
            return;
        }
        auth.failCount = failCount + 1;
        WeakReference<AuthListener> listenerRef = auth.listenerRef;
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onAuthFailed(code, auth.failCount);
        }
    }

    public static void logStatus(FingerPrintManager auth, int code, String message) {
        Logger.info("FingerprintCore", "status " + code + ": " + message + ", failures: " + auth.failCount);
    }
}
