package app.liveness.resource;

import com.tortanix.liveness.LivenessMainActivity;

public final class LivenessActionRunnable implements Runnable {

    public final LivenessMainActivity.SuccessTask owner;

    public LivenessActionRunnable(LivenessMainActivity.SuccessTask task) {
        owner = task;
    }

    /**
     * Calls showSuccess on the owning task's activity.
     */
    public final void run() {
        owner.activity.showSuccess();
    }
}
