/*
 * Binds ClassOfBusinessActivity's action bar and list by id for ButterKnife.bind, throwing if
 * either is missing or of another type. unbind nulls both, and because the target is cleared first
 * it runs only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * ClassOfBusinessActivity_ViewBinding.java
 * 新增行业
 */
public class ClassOfBusinessActivity_ViewBinding implements Unbinder {
  public ClassOfBusinessActivity target;

  public ClassOfBusinessActivity_ViewBinding(ClassOfBusinessActivity target, View source) {
    this.target = target;

    target.classBar = Utils.findRequiredViewAsType(source, R.id.class_bar, "field 'classBar'", ActionBarView.class);
    target.classLv = Utils.findRequiredViewAsType(source, R.id.class_lv, "field 'classLv'", ListView.class);
  }

  @Override
  public void unbind() {
    ClassOfBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classBar = null;
    target.classLv = null;
  }
}
