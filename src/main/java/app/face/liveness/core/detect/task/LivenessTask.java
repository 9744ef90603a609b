package app.face.liveness.core.detect.task;

import lib.liveness.base.LivenessDetector;

/**
 * One fingerprint check of the unlock screens: it runs the detector's scan and reports to the
 * callback, allowing the given number of failed tries.
 */
public class LivenessTask {
    /** What the check reports. */
    public interface Callback {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isPermanentlyFail);
    }

    /** Told of the detector's life; the screens install it when the detector starts. */
    public interface ResultListener {
    }

    public final LivenessDetector detector;
    public Callback callback;
    public int retries = 5;
    public int step;
    public boolean started;
    public boolean stopped;

    public LivenessTask(LivenessDetector detector) {
        this.detector = detector;
    }

    public void start() {
        detector.maxAvailableTimes = retries;
        detector.failureCount = 0;
        detector.listener = callback;
        detector.startCalled = true;
        detector.canceled = false;
        step = 1;
        detector.doDetect();
    }

    public void stop() {
        stopped = true;
        started = false;
        detector.cancel();
    }
}
