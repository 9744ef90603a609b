package com.tortanix.liveness;

import app.liveness.session.LivenessSession;

/**
 * The session's step callback for an activity; a passed action moves that activity on.
 */
public abstract class StepCallbackImpl implements LivenessSession.StepCallback {
    public final LivenessMainActivity activity;

    public StepCallbackImpl(LivenessMainActivity activity) {
        this.activity = activity;
    }
}
