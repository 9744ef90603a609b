/*
 * Opens the progress screen for a tapped task in the schedule list, reading the task id from the
 * adapter's rowList at the tapped position.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.TaskProgressActivity;
import com.lorsatix.pay.view.activity.TaskProgressScheduleActivity;

/**
 * 任务需要做的监听事件
 */

public class TaskScheduleItemClickListener implements AdapterView.OnItemClickListener {

    public final TaskProgressScheduleActivity activity;

    public TaskScheduleItemClickListener(TaskProgressScheduleActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 获取任务id
        int taskId = activity.adapter.rowList.get(position).getId();
        // 点击item跳转
        activity.intent.putExtra("taskId", taskId);
        // The activity's shared intent is reused, so extras from earlier taps stay on it while
        // taskId is overwritten on each tap.
        activity.intent.setClass(activity.context, TaskProgressActivity.class);
        activity.startActivity(activity.intent);
    }
}
