/*
 * Wires PerformanceActivity's fields from the layout, routes taps on ten views to onViewClicked,
 * and undoes both in unbind. The constructor looks each view up by id; clickable ones are also
 * kept in the fields below so unbind can detach their listeners later. Construction must follow
 * inflation, since every lookup is required and throws when an id is missing or has the wrong view
 * type.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PerformanceActivity_ViewBinding implements Unbinder {
  public PerformanceActivity target;

  /**
   * Hold the ten clickable views only so unbind can remove their listeners; the activity itself
   * never reads them.
   */
  public View vipCountView;
  public View todayRegisterVipView;
  public View todayRegisterLayoutView;
  public View todayActiveVipView;
  public View todayActiveLayoutView;
  public View awardBalanceView;
  public View allEarningsView;
  public View awardRecordView;
  public View discountRateView;
  public View discountCouponView;

  /**
   * Every lookup below searches source, so it must be the inflated content of target.
   */
  public PerformanceActivity_ViewBinding(PerformanceActivity target, View source) {
    this.target = target;

    target.performanceActionBar = Utils.findRequiredViewAsType(source, R.id.performance_action_bar, "field 'performanceActionBar'", ActionBarView.class);
    View view;
    // Clickable views are found and cast in two steps because the same View is both stored on the
    // target and given a listener.
    view = Utils.findRequiredView(source, R.id.vip_count, "field 'vipCount' and method 'onViewClicked'");
    target.vipCount = Utils.castView(view, R.id.vip_count, "field 'vipCount'", TextView.class);
    vipCountView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come before its re-enable task has
    // run on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener captures the constructor's target parameter, not the field, so it keeps
        // working after unbind clears this.target; removing the listeners in unbind is what
        // releases it.
        target.onViewClicked(v);
      }
    });
    // Required but kept only in locals: the layout must contain both views, yet nothing else reads
    // them.
    TextView todayNewVipCount = Utils.findRequiredViewAsType(source, R.id.today_new_vip_count, "field 'todayNewVipCount'", TextView.class);
    LinearLayout todayNewVip = Utils.findRequiredViewAsType(source, R.id.today_new_vip, "field 'todayNewVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.today_register_vip_count_tv, "field 'todayRegisterVipCountTv' and method 'onViewClicked'");
    target.todayRegisterVipCountTv = Utils.castView(view, R.id.today_register_vip_count_tv, "field 'todayRegisterVipCountTv'", TextView.class);
    todayRegisterVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row and its count text both call onViewClicked, where their ids share one branch.
    view = Utils.findRequiredView(source, R.id.today_register_vip_layout, "field 'todayRegisterVipLayout' and method 'onViewClicked'");
    LinearLayout todayRegisterVipLayout = Utils.castView(view, R.id.today_register_vip_layout, "field 'todayRegisterVipLayout'", LinearLayout.class);
    todayRegisterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_active_vip_count_tv, "field 'todayActiveVipCountTv' and method 'onViewClicked'");
    target.todayActiveVipCountTv = Utils.castView(view, R.id.today_active_vip_count_tv, "field 'todayActiveVipCountTv'", TextView.class);
    todayActiveVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_active_vip_layout, "field 'todayActiveVipLayout' and method 'onViewClicked'");
    LinearLayout todayActiveVipLayout = Utils.castView(view, R.id.today_active_vip_layout, "field 'todayActiveVipLayout'", LinearLayout.class);
    todayActiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.award_balance_tv, "field 'awardBalanceTv' and method 'onViewClicked'");
    target.awardBalanceTv = Utils.castView(view, R.id.award_balance_tv, "field 'awardBalanceTv'", TextView.class);
    awardBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_earnings_tv, "field 'allEarningsTv' and method 'onViewClicked'");
    target.allEarningsTv = Utils.castView(view, R.id.all_earnings_tv, "field 'allEarningsTv'", TextView.class);
    allEarningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.award_record_btn, "field 'awardRecordBtn' and method 'onViewClicked'");
    target.awardRecordBtn = Utils.castView(view, R.id.award_record_btn, "field 'awardRecordBtn'", Button.class);
    awardRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same for award_tv, a required view kept in a local.
    TextView awardTv = Utils.findRequiredViewAsType(source, R.id.award_tv, "field 'awardTv'", TextView.class);
    // The refresh layout gets no click listener; PerformanceActivity installs its own refresh
    // listener in setupRefresh.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.discount_rate_lv, "field 'discountRateLv' and method 'onViewClicked'");
    LinearLayout discountRateLv = Utils.castView(view, R.id.discount_rate_lv, "field 'discountRateLv'", LinearLayout.class);
    discountRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_coupon_lv, "field 'discountCouponLv' and method 'onViewClicked'");
    LinearLayout discountCouponLv = Utils.castView(view, R.id.discount_coupon_lv, "field 'discountCouponLv'", LinearLayout.class);
    discountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are plain lookups with no listener, so unbind only nulls them.
    target.rateCouponCountTv = Utils.findRequiredViewAsType(source, R.id.rate_coupon_count_tv, "field 'rateCouponCountTv'", TextView.class);
    target.poundageCouponCountTv = Utils.findRequiredViewAsType(source, R.id.poundage_coupon_count_tv, "field 'poundageCouponCountTv'", TextView.class);
    target.awardText = Utils.findRequiredViewAsType(source, R.id.award_text, "field 'awardText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and then clearing this.target means a second unbind throws instead of nulling fields
    // twice.
    PerformanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the eleven fields the constructor set on the activity; views kept only in locals need
    // nothing here.
    target.performanceActionBar = null;
    target.vipCount = null;
    target.todayRegisterVipCountTv = null;
    target.todayActiveVipCountTv = null;
    target.awardBalanceTv = null;
    target.allEarningsTv = null;
    target.awardRecordBtn = null;
    target.refresh = null;
    target.rateCouponCountTv = null;
    target.poundageCouponCountTv = null;
    target.awardText = null;

    // Detaches each listener before dropping the stored view, so the views no longer hold the
    // activity through their listeners.
    vipCountView.setOnClickListener(null);
    vipCountView = null;
    todayRegisterVipView.setOnClickListener(null);
    todayRegisterVipView = null;
    todayRegisterLayoutView.setOnClickListener(null);
    todayRegisterLayoutView = null;
    todayActiveVipView.setOnClickListener(null);
    todayActiveVipView = null;
    todayActiveLayoutView.setOnClickListener(null);
    todayActiveLayoutView = null;
    awardBalanceView.setOnClickListener(null);
    awardBalanceView = null;
    allEarningsView.setOnClickListener(null);
    allEarningsView = null;
    awardRecordView.setOnClickListener(null);
    awardRecordView = null;
    discountRateView.setOnClickListener(null);
    discountRateView = null;
    discountCouponView.setOnClickListener(null);
    discountCouponView = null;
  }
}
