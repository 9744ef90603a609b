package com.tortanix.liveness;

import app.liveness.ui.SoundPlayer;

public final class FaceStateListener implements SoundPlayer.NextListener {
    private final LivenessMainActivity activity;

    public FaceStateListener(LivenessMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the exact message "next" advances. actionIndex must stay below the sequence length.
     */
    public final void onNext(String message) {
        if ("next".equals(message)) {
            ++activity.actionIndex;
            activity.startAction(activity.actionIndex);
        }

    }
}
