/*
 * Reacts to the sound player's finish event by zeroing progressDelay, so ProgressThread reports no
 * timeout, showing the success animation and scheduling a ResultPollTask 50 ms later.
 */
package com.tortanix.liveness;

import app.liveness.resource.ActionTask;
import app.liveness.ui.SoundPlayer;

public final class ActionEventListener extends ActionTask implements SoundPlayer.FinishListener {

    public ActionEventListener(LivenessMainActivity activity) {
        this.activity = activity;
    }

    public final void onFinish() {

        activity.progressDelay = 0;
        activity.showSuccess();

        activity.handler.postDelayed(activity.pendingResultTask = new ResultPollTask(activity), 50);
    }
}
