/*
 * When run, calls the static LivenessMainActivity.cancelToast, which needs no activity instance.
 */
package app.liveness.resource;

import com.tortanix.liveness.LivenessMainActivity;

public final class LivenessRetryRunnable implements Runnable {

    public LivenessRetryRunnable(RetryTask task) {
    }

    public final void run() {
        LivenessMainActivity.cancelToast();
    }
}
