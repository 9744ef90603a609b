/*
 * Connects TheMethodOfPaymentActivity's view fields to the views with matching ids under a source
 * view. It also routes taps on the switch and the time row to the activity's onClick through
 * ButterKnife's DebouncingOnClickListener, which drops clicks that follow too closely. unbind
 * clears the fields, removes both listeners and may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Description: 结算方式界面
 */
public class TheMethodOfPaymentActivity_ViewBinding implements Unbinder {
  public TheMethodOfPaymentActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  public View quotaSettlementView;
  public View takeMoneyTimeView;

  public TheMethodOfPaymentActivity_ViewBinding(final TheMethodOfPaymentActivity target, View source) {
    this.target = target;

    target.theMethodOfPaymentBar = Utils.findRequiredViewAsType(source, R.id.the_method_of_payment_bar, "field 'theMethodOfPaymentBar'", ActionBarView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    View view;
    // Looked up once as a plain View so the same object can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.quota_settlement_btn, "field 'quotaSettlementBtn' and method 'onClick'");
    target.quotaSettlementBtn = Utils.castView(view, R.id.quota_settlement_btn, "field 'quotaSettlementBtn'", Switch.class);
    quotaSettlementView = view;
    // Forwards to the activity's single onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // the layout is only looked up, the activity keeps no field for it
    ConstraintLayout quotaSettlementLayout = Utils.findRequiredViewAsType(source, R.id.quota_settlement_layout, "field 'quotaSettlementLayout'", ConstraintLayout.class);
    // Plain lookups without listeners; each fails at bind time if the id is missing or has the
    // wrong type.
    target.theMethodOfPaymentTv = Utils.findRequiredViewAsType(source, R.id.the_method_of_payment_tv, "field 'theMethodOfPaymentTv'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    // The time row is handled like the switch: it is bound, kept for unbind and sent to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.take_money_time_cl, "field 'takeMoneyTimeCl' and method 'onClick'");
    target.takeMoneyTimeCl = Utils.castView(view, R.id.take_money_time_cl, "field 'takeMoneyTimeCl'", ConstraintLayout.class);
    takeMoneyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.takeMoneyTimeTv = Utils.findRequiredViewAsType(source, R.id.take_money_time_tv, "field 'takeMoneyTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TheMethodOfPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call throws instead of running the cleanup twice.
    this.target = null;

    target.theMethodOfPaymentBar = null;
    target.textView8 = null;
    target.quotaSettlementBtn = null;
    target.theMethodOfPaymentTv = null;
    target.textView1 = null;
    target.textView2 = null;
    target.imageView6 = null;
    target.takeMoneyTimeCl = null;
    target.takeMoneyTimeTv = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    quotaSettlementView.setOnClickListener(null);
    quotaSettlementView = null;
    takeMoneyTimeView.setOnClickListener(null);
    takeMoneyTimeView = null;
  }
}
