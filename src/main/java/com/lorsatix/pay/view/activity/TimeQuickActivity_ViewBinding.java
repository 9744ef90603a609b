/*
 * Connects TimeQuickActivity's action bar and list fields to the views with matching ids under a
 * source view, and sets them back to null in unbind, which may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Description: 周期列表界面
 */
public class TimeQuickActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which makes a repeated unbind throw.
   */
  public TimeQuickActivity target;

  public TimeQuickActivity_ViewBinding(TimeQuickActivity target, View source) {
    this.target = target;

    target.timeQuickActionBar = Utils.findRequiredViewAsType(source, R.id.time_quick_action_bar, "field 'timeQuickActionBar'", ActionBarView.class);
    // Fails at bind time if the id is absent or not a ListView.
    target.timeQuickLv = Utils.findRequiredViewAsType(source, R.id.time_quick_lv, "field 'timeQuickLv'", ListView.class);
  }

  @Override
  public void unbind() {
    TimeQuickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeQuickActionBar = null;
    target.timeQuickLv = null;
  }
}
