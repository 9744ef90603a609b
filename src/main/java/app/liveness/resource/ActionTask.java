package app.liveness.resource;

import com.tortanix.liveness.LivenessMainActivity;

/**
 * A listener of the liveness screen that knows its activity. The hide-and-show animations of an action (LivenessAnimRunnable, LivenessHideAnimRunnable) run for this task's activity.
 */
public abstract class ActionTask {
    public LivenessMainActivity activity;
}
