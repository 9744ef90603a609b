/*
 * Binds the action bar and password field of ResetPayPasswordRememberActivity from a root view,
 * and unbind clears them.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.SixPwdView;

import butterknife.internal.Utils;

public class ResetPayPasswordRememberActivity_ViewBinding implements Unbinder {
  public ResetPayPasswordRememberActivity target;

  public ResetPayPasswordRememberActivity_ViewBinding(ResetPayPasswordRememberActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the quoted
    // field.
    target.resetPayPwdRememberActionBar = Utils.findRequiredViewAsType(source, R.id.reset_pay_pwd_remember_action_bar, "field 'resetPayPwdRememberActionBar'", ActionBarView.class);
    target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'payPwd'", SixPwdView.class);
  }

  @Override
  public void unbind() {
    ResetPayPasswordRememberActivity target = this.target;
    // A second unbind throws; otherwise the target is dropped and both fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPayPwdRememberActionBar = null;
    target.payPwd = null;
  }
}
