package lib.liveness.base;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import app.face.liveness.core.detect.task.LivenessTask;

/**
 * The fingerprint scan itself (below Android 9), on the system's FingerprintManager. Each failed
 * touch counts against maxAvailableTimes; running out, or a system error, ends the scan as failed.
 */
public class LivenessDetector {
    /** The unlock screens' listener; onCanceled comes when the scan was cancelled. */
    public interface LivenessDetectionListener extends LivenessTask.Callback {
        void onCanceled();
    }

    public final FingerprintManager manager;
    public LivenessTask.Callback listener;
    public int failureCount;
    public int maxAvailableTimes = 5;
    public boolean startCalled;
    public boolean canceled;
    private CancellationSignal signal;

    public LivenessDetector(Context context) {
        manager = context.getSystemService(FingerprintManager.class);
    }

    public boolean isHardwareDetected() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public void doDetect() {
        final LivenessTask.Callback callback = listener;
        if (callback == null) {
            return;
        }
        if (!hasEnrolledFingerprints()) {
            callback.onFailed(true);
            return;
        }
        signal = new CancellationSignal();
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                failureCount = 0;
                callback.onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                failureCount++;
                if (failureCount >= maxAvailableTimes) {
                    cancel();
                    callback.onFailed(false);
                } else {
                    callback.onNotMatch(maxAvailableTimes - failureCount);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence message) {
                if (canceled || errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    if (callback instanceof LivenessDetectionListener) {
                        ((LivenessDetectionListener) callback).onCanceled();
                    }
                    return;
                }
                callback.onFailed(errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT);
            }
        }, null);
    }

    public void cancel() {
        canceled = true;
        if (signal != null) {
            signal.cancel();
            signal = null;
        }
    }
}
