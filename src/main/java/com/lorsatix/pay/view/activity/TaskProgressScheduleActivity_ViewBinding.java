/*
 * Connects TaskProgressScheduleActivity's list and action bar fields to the views with matching
 * ids under a source view, and sets them back to null in unbind, which may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Description: 任务进度--选择商家列表界面
 */
public class TaskProgressScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call finds null and throws.
   */
  public TaskProgressScheduleActivity target;

  public TaskProgressScheduleActivity_ViewBinding(TaskProgressScheduleActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or is not a ListView.
    target.taskProgressScheduleLv = Utils.findRequiredViewAsType(source, R.id.task_progress_schedule_lv, "field 'taskProgressScheduleLv'", ListView.class);
    target.taskProgressScheduleBar = Utils.findRequiredViewAsType(source, R.id.task_progress_schedule_bar, "field 'taskProgressScheduleBar'", ActionBarView.class);
  }

  @Override
  public void unbind() {
    TaskProgressScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here.
    target.taskProgressScheduleLv = null;
    target.taskProgressScheduleBar = null;
  }
}
