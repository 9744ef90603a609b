/*
 * Polls the sound player after the last action: once its state is 6 it shows success, schedules
 * finish code "0" and clears pendingResultTask; otherwise it re-posts itself with no delay.
 */
package com.tortanix.liveness;

import app.liveness.ui.SoundPlayer;

public final class ResultPollTask implements Runnable {
    private final LivenessMainActivity activity;

    public ResultPollTask(LivenessMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SoundPlayer player = activity.livenessChecker;
        boolean done = player != null && player.getState() == 6;
        if (done) {
            activity.progressDelay = 0;
            activity.showSuccess();
            activity.scheduleFinish("0", "检测成功");
            activity.pendingResultTask = null;
            return;
        }
        // 播放未结束时继续轮询
        activity.handler.post(activity.pendingResultTask);
    }
}
