/*
 * Binds the five views of the balance list layout into the activity's fields and clears them on
 * unbind; it sets no listeners.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class BalanceDetailsListActivity_ViewBinding implements Unbinder {
  public BalanceDetailsListActivity target;

  /**
   * Each lookup fails with an error naming the quoted field when the id is missing or the view has
   * another type.
   */
  public BalanceDetailsListActivity_ViewBinding(BalanceDetailsListActivity target, View source) {
    this.target = target;

    target.balanceDetailsActionBar = Utils.findRequiredViewAsType(source, R.id.balance_details_action_bar, "field 'balanceDetailsActionBar'", ActionBarView.class);
    target.balanceDetailsLv = Utils.findRequiredViewAsType(source, R.id.balance_details_lv, "field 'balanceDetailsLv'", ListView.class);
    target.balanceDetailsRefresh = Utils.findRequiredViewAsType(source, R.id.balance_details_refresh, "field 'balanceDetailsRefresh'", SmartRefreshLayout.class);
    target.balanceListEmptyLayout = Utils.findRequiredViewAsType(source, R.id.balance_list_empty_layout, "field 'balanceListEmptyLayout'", LinearLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears target before anything else, so a second unbind throws instead of repeating the work;
    // the activity's view fields are nulled after that.
    BalanceDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceDetailsActionBar = null;
    target.balanceDetailsLv = null;
    target.balanceDetailsRefresh = null;
    target.balanceListEmptyLayout = null;
    target.emptyTv = null;
  }
}
