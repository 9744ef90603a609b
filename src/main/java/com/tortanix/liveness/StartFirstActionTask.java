/*
 * Restarts the action sequence at index 0 by resetting actionIndex and calling startAction, which
 * needs actionSequence to hold at least one entry.
 */
package com.tortanix.liveness;

public final class StartFirstActionTask implements Runnable {
    private final LivenessMainActivity activity;

    public StartFirstActionTask(LivenessMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        int firstAction = 0;
        activity.actionIndex = firstAction;
        activity.startAction(firstAction);
    }
}
