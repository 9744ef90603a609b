package app.face.liveness.core.detect;

import android.content.Context;

import app.auth.sdk.core.detect.state.FaceState;
import app.face.liveness.core.detect.task.LivenessTask;

/**
 * The fingerprint unlock of the app's screens: whether the device can scan and has fingerprints,
 * and the check task that startDetection runs. It works once started (ready set, start called).
 */
public class LivenessDetector {
    public final lib.liveness.base.LivenessDetector detector;
    public final LivenessTask task;
    public LivenessTask.ResultListener listener;
    public boolean ready;
    /** Whether the device has a sensor, as the settings screen reads it. */
    public final FaceState faceState = new FaceState();
    private boolean started;
    private boolean supported;
    private boolean enrolled;

    public LivenessDetector(Context context) {
        detector = new lib.liveness.base.LivenessDetector(context);
        task = new LivenessTask(detector);
        refresh();
    }

    public void start() {
        started = ready;
        refresh();
    }

    public boolean isReady() {
        return ready && started;
    }

    /** Reads again whether the device has a scanner and enrolled fingerprints. */
    public void refresh() {
        supported = detector.isHardwareDetected();
        enrolled = detector.hasEnrolledFingerprints();
        faceState.supported = supported;
    }

    public boolean isSupported() {
        return supported;
    }

    public boolean hasEnrolledFingerprint() {
        refresh();
        return enrolled;
    }

    public boolean isAvailable() {
        return supported && enrolled;
    }

    public boolean isEnabled() {
        return isReady() && isAvailable();
    }

    public void cancel() {
        detector.cancel();
    }

    public void stop() {
        task.stop();
    }

    public void release() {
        task.stop();
        started = false;
        ready = false;
    }
}
