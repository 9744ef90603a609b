package com.lorsatix.pay.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Assigns the system notices tab's views from source. */
public class SystemMessageListFragment_ViewBinding implements Unbinder {
  public SystemMessageListFragment target;

  @UiThread
  public SystemMessageListFragment_ViewBinding(SystemMessageListFragment target, View source) {
    this.target = target;

    target.noSystemMessageLayout = Utils.findRequiredViewAsType(source, R.id.noSystemMessageLayout, "field 'noSystemMessageLayout'", LinearLayout.class);
    target.systemList = Utils.findRequiredViewAsType(source, R.id.systemList, "field 'systemList'", ListView.class);
    target.systemMessageRefresh = Utils.findRequiredViewAsType(source, R.id.systemMessageRefresh, "field 'systemMessageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemMessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noSystemMessageLayout = null;
    target.systemList = null;
    target.systemMessageRefresh = null;
  }
}
