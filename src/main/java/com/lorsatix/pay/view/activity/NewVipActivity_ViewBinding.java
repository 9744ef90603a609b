/*
 * ButterKnife.bind(activity) finds this class by the activity's name plus _ViewBinding and calls
 * its constructor. The constructor looks each view up by id in the given root and stores it in the
 * matching public field of NewVipActivity. unbind nulls those same fields and drops the target.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class NewVipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  public NewVipActivity target;

  public NewVipActivity_ViewBinding(NewVipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so every id here must exist in the layout with that type.
    target.newVipActionbar = Utils.findRequiredViewAsType(source, R.id.new_vip_actionbar, "field 'newVipActionbar'", ActionBarView.class);
    TextView weekVipCount = Utils.findRequiredViewAsType(source, R.id.week_vip_count, "field 'weekVipCount'", TextView.class);
    target.countDes = Utils.findRequiredViewAsType(source, R.id.count_des, "field 'countDes'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.inviteBtn = Utils.findRequiredViewAsType(source, R.id.invite_btn, "field 'inviteBtn'", Button.class);
    target.newVipEmpty = Utils.findRequiredViewAsType(source, R.id.new_vip_empty, "field 'newVipEmpty'", LinearLayout.class);
    target.todayBtn = Utils.findRequiredViewAsType(source, R.id.today, "field 'todayBtn'", RadioButton.class);
    target.weekBtn = Utils.findRequiredViewAsType(source, R.id.week, "field 'weekBtn'", RadioButton.class);
    target.monthBtn = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthBtn'", RadioButton.class);
    target.filterGroup = Utils.findRequiredViewAsType(source, R.id.filter_group, "field 'filterGroup'", RadioGroup.class);
    target.allBtn = Utils.findRequiredViewAsType(source, R.id.all, "field 'allBtn'", RadioButton.class);
    target.discountsRateLv = Utils.findRequiredViewAsType(source, R.id.discounts_rate_lv, "field 'discountsRateLv'", LinearLayout.class);
    target.newVipImage = Utils.findRequiredViewAsType(source, R.id.new_vip_image, "field 'newVipImage'", ImageView.class);
    target.weekVipLv = Utils.findRequiredViewAsType(source, R.id.week_vip_lv, "field 'weekVipLv'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewVipActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call to unbind fails at the check
    // above.
    this.target = null;

    target.newVipActionbar = null;
    target.countDes = null;
    target.emptyTv = null;
    target.inviteBtn = null;
    target.newVipEmpty = null;
    target.todayBtn = null;
    target.weekBtn = null;
    target.monthBtn = null;
    target.filterGroup = null;
    target.allBtn = null;
    target.discountsRateLv = null;
    target.newVipImage = null;
    target.weekVipLv = null;
    target.smartRefresh = null;
  }
}
