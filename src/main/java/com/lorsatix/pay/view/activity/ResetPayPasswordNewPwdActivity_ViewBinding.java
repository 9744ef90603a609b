/*
 * Binds the three views of ResetPayPasswordNewPwdActivity from a root view into its fields, and
 * unbind releases them again.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.SixPwdView;

import butterknife.internal.Utils;

public class ResetPayPasswordNewPwdActivity_ViewBinding implements Unbinder {
  public ResetPayPasswordNewPwdActivity target;

  public ResetPayPasswordNewPwdActivity_ViewBinding(ResetPayPasswordNewPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.resetPayPwdNewPwdActionBar = Utils.findRequiredViewAsType(source, R.id.reset_pay_pwd_new_pwd_action_bar, "field 'resetPayPwdNewPwdActionBar'", ActionBarView.class);
    target.acountTv = Utils.findRequiredViewAsType(source, R.id.acount_tv, "field 'acountTv'", TextView.class);
    target.newPayPwd = Utils.findRequiredViewAsType(source, R.id.new_pay_pwd, "field 'newPayPwd'", SixPwdView.class);
  }

  @Override
  public void unbind() {
    ResetPayPasswordNewPwdActivity target = this.target;
    // A second unbind call throws. Otherwise the target reference is dropped before its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPayPwdNewPwdActionBar = null;
    target.acountTv = null;
    target.newPayPwd = null;
  }
}
