package app.liveness.resource;

import com.tortanix.liveness.LivenessMainActivity;

/**
 * A listener of the liveness screen that knows its activity. A face in the frame dismisses the activity's guide toast (LivenessDismissRunnable).
 */
public abstract class DismissTask {
    public LivenessMainActivity activity;
}
