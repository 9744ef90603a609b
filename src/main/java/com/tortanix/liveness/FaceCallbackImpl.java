package com.tortanix.liveness;

import app.liveness.resource.RetryTask;
import app.liveness.session.LivenessSession;

/**
 * The session's face callback for an activity; once the face is ready the session starts that
 * activity's first action.
 */
public abstract class FaceCallbackImpl extends RetryTask implements LivenessSession.FaceCallback {
    public FaceCallbackImpl(LivenessMainActivity activity) {
        this.activity = activity;
    }
}
