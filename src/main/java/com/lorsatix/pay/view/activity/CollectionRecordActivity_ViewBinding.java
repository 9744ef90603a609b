/*
 * Binds the collection record activity's views from the given root into its fields, and clears
 * those fields in unbind. Each lookup fails binding unless the view exists in the layout with the
 * stated type.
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

public class CollectionRecordActivity_ViewBinding implements Unbinder {
  public CollectionRecordActivity target;

  public CollectionRecordActivity_ViewBinding(CollectionRecordActivity target, View source) {
    this.target = target;

    target.collectionActionBar = Utils.findRequiredViewAsType(source, R.id.collection_action_bar, "field 'collectionActionBar'", ActionBarView.class);
    // The layout must contain today_tv as a TextView, although no field receives it.
    TextView todayTv = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'todayTv'", TextView.class);
    target.incomeMoneyTv = Utils.findRequiredViewAsType(source, R.id.income_money_tv, "field 'incomeMoneyTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.collectionRefresh = Utils.findRequiredViewAsType(source, R.id.collection_refresh, "field 'collectionRefresh'", SmartRefreshLayout.class);
    target.todayRecordLv = Utils.findRequiredViewAsType(source, R.id.today_record_lv, "field 'todayRecordLv'", ListView.class);
    target.todayEmptyLayout = Utils.findRequiredViewAsType(source, R.id.today_empty_layout, "field 'todayEmptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionRecordActivity target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any call made after this point sees bindings
    // already cleared.
    this.target = null;

    target.collectionActionBar = null;
    target.incomeMoneyTv = null;
    target.amountTv = null;
    target.collectionRefresh = null;
    target.todayRecordLv = null;
    target.todayEmptyLayout = null;
  }
}
