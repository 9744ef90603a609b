package com.tortanix.liveness;

import app.liveness.session.LivenessSession;

/**
 * The session's action-error callback for an activity; a pose error ends that activity's check.
 */
public abstract class ActionPromptCallbackImpl implements LivenessSession.ActionPromptCallback {
    public final LivenessMainActivity activity;

    public ActionPromptCallbackImpl(LivenessMainActivity activity) {
        this.activity = activity;
    }
}
