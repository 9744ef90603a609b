/*
 * Binds a TaskProgressScheduleAdapter.ViewHolder and is loaded by ButterKnife.bind from the
 * holder's constructor. It assigns the task name and status text views from the row, and unbind
 * nulls them again. If any of the three ids is missing from the row layout or has the wrong type,
 * construction throws.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class TaskProgressScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TaskProgressScheduleAdapter.ViewHolder target;

    public TaskProgressScheduleAdapter$ViewHolder_ViewBinding(TaskProgressScheduleAdapter.ViewHolder target,
                                                              View source) {
        this.target = target;

        target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
        target.taskSchedule = Utils.findRequiredViewAsType(source, R.id.task_schedule, "field 'taskSchedule'",
                TextView.class);
        // Looked up only to check that the view exists; not kept on the holder
        ImageView taskImg = Utils.findRequiredViewAsType(source, R.id.task_img, "field 'taskImg'",
                ImageView.class);
    }

    @Override
    public void unbind() {

        TaskProgressScheduleAdapter.ViewHolder target = this.target;
        // Stops a second unbind once target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskName = null;
        target.taskSchedule = null;
    }
}
