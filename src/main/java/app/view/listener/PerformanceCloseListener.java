/*
 * Closes the performance screen as soon as the callback signals its start; the finish signal does
 * nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.PerformanceActivity;

public class PerformanceCloseListener implements ResultCallback {
    public final PerformanceActivity activity;

    public PerformanceCloseListener(PerformanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        // No-op
    }
}
