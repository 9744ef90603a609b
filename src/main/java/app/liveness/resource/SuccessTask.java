package app.liveness.resource;

import com.tortanix.liveness.LivenessMainActivity;

/**
 * A listener of the liveness screen that knows its activity. The success animation (LivenessActionRunnable) runs for this task's activity.
 */
public abstract class SuccessTask {
    public LivenessMainActivity activity;
}
