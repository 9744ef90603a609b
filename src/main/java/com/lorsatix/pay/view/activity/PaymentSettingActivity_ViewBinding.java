/*
 * Butter Knife binding for PaymentSettingActivity: the constructor finds five views by id and
 * assigns them to the activity's fields, throwing if any is missing or of the wrong type. unbind
 * nulls those fields and the target, and fails on a second call.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class PaymentSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the bound fields; it is null after unbinding.
   */
  public PaymentSettingActivity target;

  @UiThread
  public PaymentSettingActivity_ViewBinding(PaymentSettingActivity target, View source) {
    this.target = target;

    target.paymentSettingActionBar = Utils.findRequiredViewAsType(source, R.id.payment_setting_action_bar, "field 'paymentSettingActionBar'", ActionBarView.class);
    target.paymentOrderLayout = Utils.findRequiredViewAsType(source, R.id.payment_order_layout, "field 'paymentOrderLayout'", ConstraintLayout.class);
    target.fingerPrintStatusTv = Utils.findRequiredViewAsType(source, R.id.fingerPrint_status_tv_, "field 'fingerPrintStatusTv'", TextView.class);
    target.fingerPrintLayout = Utils.findRequiredViewAsType(source, R.id.fingerPrint_layout, "field 'fingerPrintLayout'", ConstraintLayout.class);
    target.theMethodOfPaymentCl = Utils.findRequiredViewAsType(source, R.id.the_method_of_payment_cl, "field 'theMethodOfPaymentCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSettingActivity target = this.target;
    // A repeated unbind throws here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, one for one.
    target.paymentSettingActionBar = null;
    target.paymentOrderLayout = null;
    target.fingerPrintStatusTv = null;
    target.fingerPrintLayout = null;
    target.theMethodOfPaymentCl = null;
  }
}
