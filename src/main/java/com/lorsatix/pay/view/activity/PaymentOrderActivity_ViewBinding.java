/*
 * Butter Knife binding for PaymentOrderActivity: the constructor finds each view by id in the
 * given root and assigns five of them to the activity's public fields. findRequiredViewAsType
 * throws if a view is absent or has the wrong type. Views for textView9, autoOrderLayout and the
 * other locals are looked up but stored nowhere. unbind nulls the assigned fields and detaches the
 * target.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  public PaymentOrderActivity target;

  @UiThread
  public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target, View source) {
    this.target = target;

    target.paymentOrderActionBar = Utils.findRequiredViewAsType(source, R.id.payment_order_action_bar, "field 'paymentOrderActionBar'", ActionBarView.class);
    target.autoSwitchBtn = Utils.findRequiredViewAsType(source, R.id.auto_switch_btn, "field 'autoSwitchBtn'", Switch.class);
    target.paymentOrderList = Utils.findRequiredViewAsType(source, R.id.payment_order_list, "field 'paymentOrderList'", ListView.class);
    target.orderListLayout = Utils.findRequiredViewAsType(source, R.id.order_list_layout, "field 'orderListLayout'", ConstraintLayout.class);
    // These locals are discarded; the lookup's only effect is to require that the view exist with
    // this type.
    TextView textView9 = Utils.findRequiredViewAsType(source, R.id.text_view9, "field 'textView9'", TextView.class);
    ConstraintLayout autoOrderLayout = Utils.findRequiredViewAsType(source, R.id.auto_order_layout, "field 'autoOrderLayout'", ConstraintLayout.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.text_view10, "field 'textView10'", TextView.class);
    TextView textView11 = Utils.findRequiredViewAsType(source, R.id.text_view11, "field 'textView11'", TextView.class);
    TextView textView12 = Utils.findRequiredViewAsType(source, R.id.text_view12, "field 'textView12'", TextView.class);
    TextView textView13 = Utils.findRequiredViewAsType(source, R.id.text_view13, "field 'textView13'", TextView.class);
    ConstraintLayout paymentTitleLayout = Utils.findRequiredViewAsType(source, R.id.payment_title_layout, "field 'paymentTitleLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOrderActivity target = this.target;
    // A second unbind hits this check because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared.
    target.paymentOrderActionBar = null;
    target.autoSwitchBtn = null;
    target.paymentOrderList = null;
    target.orderListLayout = null;
    target.textView10 = null;

  }
}
