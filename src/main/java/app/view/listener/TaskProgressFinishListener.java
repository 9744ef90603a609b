/*
 * Result callback that finishes TaskProgressActivity from onStart; the empty onFinish means only
 * the start event closes the task progress screen.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.TaskProgressActivity;

/**
 * TaskProgressActivity关闭监听
 */

public class TaskProgressFinishListener implements ResultCallback {

    public final TaskProgressActivity activity;

    public TaskProgressFinishListener(TaskProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {

    }
}
