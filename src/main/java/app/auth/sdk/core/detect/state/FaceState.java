package app.auth.sdk.core.detect.state;

import app.face.liveness.core.detect.task.LivenessTask;

/**
 * What the fingerprint detector found on the device: whether it has a sensor at all (a sensor
 * without enrolled fingers is supported but not available).
 */
public class FaceState {

    /** A fingerprint check's results as the settings screen takes them, and a check that could not start. */
    public interface FaceDetectCallback extends LivenessTask.Callback {
        void onStartFailed();
    }

    public boolean supported;
}
