/*
 * Binds PlanManagementActivity's view fields for ButterKnife: the constructor looks up each view
 * id in source, checks its type and stores it in the matching activity field.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, so layout and fields
 * must stay in step. unbind nulls every stored field once and refuses to run a second time.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanManagementActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; null means the bindings were already cleared.
   */
  public PlanManagementActivity target;

  public PlanManagementActivity_ViewBinding(PlanManagementActivity target, View source) {
    this.target = target;

    target.recordActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_simplify, "field 'recordActionBar'", ActionBarView.class);
    target.planManagementSummaryTv = Utils.findRequiredViewAsType(source, R.id.plan_management_summary_tv, "field 'planManagementSummaryTv'", TextView.class);
    target.recordLv = Utils.findRequiredViewAsType(source, R.id.lv_cash_out_record, "field 'recordLv'", ListView.class);
    target.recordRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_cash_out_record, "field 'recordRefresh'", SmartRefreshLayout.class);
    // 只校验该控件存在，Activity中没有对应字段
    Utils.findRequiredViewAsType(source, R.id.transaction_empty_iv, "field 'transactionEmptyIv'", ImageView.class);
    target.transactionEmptyTv = Utils.findRequiredViewAsType(source, R.id.transaction_empty_tv, "field 'transactionEmptyTv'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PlanManagementActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.recordActionBar = null;
    target.planManagementSummaryTv = null;
    target.recordLv = null;
    target.recordRefresh = null;
    target.transactionEmptyTv = null;
    target.emptyLayout = null;
  }
}
