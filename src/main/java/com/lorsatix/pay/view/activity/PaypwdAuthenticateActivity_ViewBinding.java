/*
 * Wires PaypwdAuthenticateActivity's view fields from the inflated layout and clears them again in
 * unbind.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.SixPwdView;

public class PaypwdAuthenticateActivity_ViewBinding implements Unbinder {
  public PaypwdAuthenticateActivity target;

  public PaypwdAuthenticateActivity_ViewBinding(PaypwdAuthenticateActivity target, View source) {
    this.target = target;

    target.paypwdAuthenticateActionBar = Utils.findRequiredViewAsType(source, R.id.paypwd_authenticate_actionBar, "field 'paypwdAuthenticateActionBar'", ActionBarView.class);
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwd_view, "field 'pwdView'", SixPwdView.class);
    // findRequiredViewAsType throws if the id is absent or of another type, so the layout must
    // hold this view even though it is only kept in a local.
    TextView forgetPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    target.nextStepBtn = Utils.findRequiredViewAsType(source, R.id.next_step_btn, "field 'nextStepBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PaypwdAuthenticateActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three fields set on the activity are nulled.
    target.paypwdAuthenticateActionBar = null;
    target.pwdView = null;
    target.nextStepBtn = null;
  }
}
