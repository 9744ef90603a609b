/*
 * Drives the per-action countdown bar on its own thread: each loop adds one to activity.progress,
 * pushes it to the bar and sleeps progressDelay milliseconds. It stops when progressRunning is
 * cleared or progress reaches 1001; with the delay of 8 set by startAction that takes about 1001 ×
 * 8 ms, roughly 8 s.
 */
package com.tortanix.liveness;

import com.tortanix.liveness.view.RoundProgressBar;

public final class ProgressThread extends Thread {
    private final LivenessMainActivity activity;

    public ProgressThread(LivenessMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.progressRunning) {
            int progress = activity.progress;
            if (progress > 1000) {
                continue;
            }
            progress++;
            activity.progress = progress;
            RoundProgressBar progressBar = activity.progressBar;
            // release nulls progressBar while this thread may still be looping, hence the check.
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
            if (activity.progressThread != null) {
                long delay = activity.progressDelay;
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
            if (activity.progress >= 1001) {
                activity.stopProgressThread();
                // progressDelay is zeroed on the success path, so a bar that fills after success
                // ends without reporting timeout 1006.
                if (activity.progressDelay != 0) {
                    activity.scheduleFinish("1006", "动作检测超时");
                }
                return;
            }
        }
    }

}
