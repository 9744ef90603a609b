/*
 * Binds the three views that MyOrderActivity uses into its public fields, and clears those fields
 * again on unbind. ButterKnife's findRequiredViewAsType throws when a view id is missing from the
 * layout or has an unexpected type, so layout changes must keep these ids and types.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.Utils;

public class MyOrderActivity_ViewBinding implements Unbinder {
  public MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.orderfromActionBar = Utils.findRequiredViewAsType(source, R.id.orderfrom_actionBar, "field 'orderfromActionBar'", ActionBarView.class);
    target.orderLv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'orderLv'", ListView.class);
    target.orderListEmptyTv = Utils.findRequiredViewAsType(source, R.id.order_list_empty_tv, "field 'orderListEmptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // unbind works only once: the first call drops the target, and any later call reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderfromActionBar = null;
    target.orderLv = null;
    target.orderListEmptyTv = null;
  }
}
