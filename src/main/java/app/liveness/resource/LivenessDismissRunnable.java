/*
 * Cancels the toast when run, through the static LivenessMainActivity.cancelToast, so it needs no
 * activity.
 */
package app.liveness.resource;

import com.tortanix.liveness.LivenessMainActivity;

public final class LivenessDismissRunnable implements Runnable {

    public LivenessDismissRunnable(DismissTask task) {
    }

    public final void run() {
        LivenessMainActivity.cancelToast();
    }
}
