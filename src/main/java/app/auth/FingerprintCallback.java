/*
 * Forwards system fingerprint authentication events to a FingerPrintManager, and each event first
 * resets the manager's state to 0. On success it also clears failCount and notifies the weakly
 * referenced AuthListener. On an error it passes the error id and the current failCount to that
 * listener. Failures and help messages go to the manager's reportStatus and logStatus helpers.
 */
package app.auth;

import android.hardware.fingerprint.FingerprintManager;

import app.util3.Logger;

import java.lang.ref.WeakReference;

public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    public final FingerPrintManager auth;

    public FingerprintCallback(FingerPrintManager auth) {
        this.auth = auth;
    }

    @Override
    public void onAuthenticationError(final int errMsgId, final CharSequence errString) {
        final FingerPrintManager auth = this.auth;
        auth.state = 0;
        final int failCount = auth.failCount;

        Logger.info("FingerprintCore",
                "onAuthenticationError, errId:" + errMsgId + ", err:" + errString + ", retry after 30 seconds");
        final WeakReference<FingerPrintManager.AuthListener> listenerRef = auth.listenerRef;
        // The listener is held weakly and may already have been collected, so the reference and
        // its target are both checked before the call.
        if (listenerRef != null && listenerRef.get() != null) {
            auth.listenerRef.get().onAuthError(errMsgId, failCount);
        }
    }

    @Override
    public void onAuthenticationSucceeded(final FingerprintManager.AuthenticationResult result) {
        final FingerPrintManager auth = this.auth;
        auth.state = 0;
        Logger.info("FingerprintCore", "onAuthenticationSucceeded");
        // Resetting failCount here makes the next run of failures count from zero.
        auth.failCount = 0;
        final WeakReference<FingerPrintManager.AuthListener> listenerRef = auth.listenerRef;
        if (listenerRef != null && listenerRef.get() != null) {
            auth.listenerRef.get().onAuthSuccess();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        final FingerPrintManager auth = this.auth;
        auth.state = 0;

        // Plain failures are reported with code 0 but logged with -1, so the two helpers receive
        // different codes for the same event.
        FingerPrintManager.reportStatus(auth, 0, "onAuthenticationFailed", auth.failCount);
        FingerPrintManager.logStatus(auth, -1, "onAuthenticationFailed");
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        final FingerPrintManager auth = this.auth;
        auth.state = 0;

        FingerPrintManager.reportStatus(auth, helpMsgId, helpString.toString(), auth.failCount);
        FingerPrintManager.logStatus(auth, helpMsgId, helpString.toString());
    }

}
