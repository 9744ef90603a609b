/*
 * Callback that closes the task progress schedule screen on onStart. onFinish does nothing, so
 * only the first callback has an effect.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.TaskProgressScheduleActivity;

import app.net.callback.ResultCallback;

public class TaskProgressScheduleFinishListener implements ResultCallback {
    public final TaskProgressScheduleActivity activity;

    public TaskProgressScheduleFinishListener(TaskProgressScheduleActivity activity) {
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
