/*
 * Binds ResetPayPasswordActivity's action bar, account text and two buttons from a source view by
 * id. The activity sets its own click listeners, so unbind only clears these four fields.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class ResetPayPasswordActivity_ViewBinding implements Unbinder {
  public ResetPayPasswordActivity target;

  /**
   * Each lookup is required, so the source must contain all four ids or construction fails with a
   * message naming the field.
   */
  public ResetPayPasswordActivity_ViewBinding(ResetPayPasswordActivity target, View source) {
    this.target = target;

    target.resetPayPwdActionBar = Utils.findRequiredViewAsType(source, R.id.reset_pay_pwd_action_bar, "field 'resetPayPwdActionBar'", ActionBarView.class);
    target.acountTv = Utils.findRequiredViewAsType(source, R.id.acount_tv, "field 'acountTv'", TextView.class);
    target.forgetBtn = Utils.findRequiredViewAsType(source, R.id.forget_btn, "field 'forgetBtn'", Button.class);
    target.rememberBtn = Utils.findRequiredViewAsType(source, R.id.remember_btn, "field 'rememberBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ResetPayPasswordActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPayPwdActionBar = null;
    target.acountTv = null;
    target.forgetBtn = null;
    target.rememberBtn = null;
  }
}
