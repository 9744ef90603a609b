package app.liveness.resource;

import com.tortanix.liveness.LivenessMainActivity;

/**
 * A listener of the liveness screen that knows its activity. Session messages (LivenessMessageRunnable) are shown as toasts on this task's activity.
 */
public abstract class MessageTask {
    public LivenessMainActivity activity;
}
