/*
 * Connects ActionMessageListFragment's three view fields to views found by id in the inflated
 * layout, and sets them back to null on unbind. Each lookup requires a view of the stated type,
 * and the target reference is kept only until unbind.
 */
package com.lorsatix.pay.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActionMessageListFragment_ViewBinding implements Unbinder {
  public ActionMessageListFragment target;

  @UiThread
  public ActionMessageListFragment_ViewBinding(ActionMessageListFragment target, View source) {
    this.target = target;

    target.noActionMessage = Utils.findRequiredViewAsType(source, R.id.noActionMessage, "field 'noActionMessage'", LinearLayout.class);
    target.systemList = Utils.findRequiredViewAsType(source, R.id.systemList, "field 'systemList'", ListView.class);
    target.systemMessageRefresh = Utils.findRequiredViewAsType(source, R.id.systemMessageRefresh, "field 'systemMessageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActionMessageListFragment target = this.target;
    // Clearing target makes this call one-time: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noActionMessage = null;
    target.systemList = null;
    target.systemMessageRefresh = null;
  }
}
