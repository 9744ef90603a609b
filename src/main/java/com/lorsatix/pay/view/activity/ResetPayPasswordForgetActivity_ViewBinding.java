/*
 * Binds ResetPayPasswordForgetActivity's action bar, account text, code field, TimeButton and
 * next-step button from a source view. The activity attaches its own click and text listeners, so
 * unbind only clears these five fields.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;

public class ResetPayPasswordForgetActivity_ViewBinding implements Unbinder {
  public ResetPayPasswordForgetActivity target;

  public ResetPayPasswordForgetActivity_ViewBinding(ResetPayPasswordForgetActivity target, View source) {
    this.target = target;

    target.resetPayPwdForgetActionBar = Utils.findRequiredViewAsType(source, R.id.reset_pay_pwd_forget_action_bar, "field 'resetPayPwdForgetActionBar'", ActionBarView.class);
    target.acountTv = Utils.findRequiredViewAsType(source, R.id.acount_tv, "field 'acountTv'", TextView.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    // The cast fails unless the view at resend_btn is a TimeButton, whose timer methods the
    // activity calls.
    target.resendBtn = Utils.findRequiredViewAsType(source, R.id.resend_btn, "field 'resendBtn'", TimeButton.class);
    target.nextStepBtn = Utils.findRequiredViewAsType(source, R.id.next_step_btn, "field 'nextStepBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ResetPayPasswordForgetActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPayPwdForgetActionBar = null;
    target.acountTv = null;
    target.verifyCodeEt = null;
    target.resendBtn = null;
    target.nextStepBtn = null;
  }
}
