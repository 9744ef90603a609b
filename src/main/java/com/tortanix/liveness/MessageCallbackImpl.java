package com.tortanix.liveness;

import app.liveness.resource.MessageTask;
import app.liveness.session.LivenessSession;

/**
 * The session's message callback for an activity; the session shows its messages on that activity.
 */
public abstract class MessageCallbackImpl extends MessageTask implements LivenessSession.MessageCallback {
    public MessageCallbackImpl(LivenessMainActivity activity) {
        this.activity = activity;
    }
}
