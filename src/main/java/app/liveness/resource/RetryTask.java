package app.liveness.resource;

import com.tortanix.liveness.LivenessMainActivity;

/**
 * A listener of the liveness screen that knows its activity. A retry of the check clears the activity's toast (LivenessRetryRunnable).
 */
public abstract class RetryTask {
    public LivenessMainActivity activity;
}
