/*
 * Advances the action sequence when the sound player sends "next" by incrementing actionIndex and
 * starting that action. startAction does no bounds check, so "next" must only arrive while actions
 * remain.
 */
package com.tortanix.liveness;

import app.liveness.resource.SuccessTask;
import app.liveness.ui.SoundPlayer;

public final class FaceStateListener extends SuccessTask implements SoundPlayer.NextListener {

    public FaceStateListener(LivenessMainActivity activity) {
        this.activity = activity;
    }

    public final void onNext(String message) {
        if ("next".equals(message)) {
            ++activity.actionIndex;
            activity.startAction(activity.actionIndex);
        }

    }
}
