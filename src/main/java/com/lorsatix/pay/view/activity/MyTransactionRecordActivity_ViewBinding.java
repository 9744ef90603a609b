/*
 * Binds the activity's six view fields to views found by id in the source view, and each view must
 * exist with the expected type. unbind nulls those fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class MyTransactionRecordActivity_ViewBinding implements Unbinder {
  public MyTransactionRecordActivity target;

  public MyTransactionRecordActivity_ViewBinding(MyTransactionRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another class, and the
    // quoted field name identifies the field in that error.
    target.transactionEmptyIv = Utils.findRequiredViewAsType(source, R.id.iv_transaction_empty, "field 'transactionEmptyIv'", ImageView.class);

    target.recordActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_view, "field 'recordActionBar'", ActionBarView.class);

    target.recordLv = Utils.findRequiredViewAsType(source, R.id.record_lv, "field 'recordLv'", ListView.class);

    target.recordRefresh = Utils.findRequiredViewAsType(source, R.id.record_refresh, "field 'recordRefresh'", SmartRefreshLayout.class);

    target.transactionEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_transaction_empty, "field 'transactionEmptyTv'", TextView.class);

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local so its fields can still be cleared after this.target is set to
    // null, which is what marks the bindings as cleared.
    MyTransactionRecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.transactionEmptyIv = null;

    target.recordActionBar = null;

    target.recordLv = null;

    target.recordRefresh = null;

    target.transactionEmptyTv = null;

    target.emptyLayout = null;
  }
}
