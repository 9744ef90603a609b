package com.tortanix.liveness;

import app.liveness.resource.DismissTask;
import app.liveness.session.LivenessSession;

/**
 * The session's face-in-frame callback for an activity.
 */
public abstract class TimerCallbackImpl extends DismissTask implements LivenessSession.TimerCallback {
    public TimerCallbackImpl(LivenessMainActivity activity) {
        this.activity = activity;
    }
}
