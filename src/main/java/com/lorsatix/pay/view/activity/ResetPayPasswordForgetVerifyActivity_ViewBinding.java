/*
 * Binds ResetPayPasswordForgetVerifyActivity's action bar, prompt text, identity field and
 * next-step button from a source view by id. The activity attaches its own listeners, so unbind
 * only sets these four fields to null.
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

public class ResetPayPasswordForgetVerifyActivity_ViewBinding implements Unbinder {
  public ResetPayPasswordForgetVerifyActivity target;

  /**
   * Every lookup is required and typed, so a missing id or a view of another class fails
   * construction with a message naming the field.
   */
  public ResetPayPasswordForgetVerifyActivity_ViewBinding(ResetPayPasswordForgetVerifyActivity target, View source) {
    this.target = target;

    target.resetPayPwdForgetVerifyActionBar = Utils.findRequiredViewAsType(source, R.id.reset_pay_pwd_forget_verify_action_bar, "field 'resetPayPwdForgetVerifyActionBar'", ActionBarView.class);
    target.verifyIdentityTv = Utils.findRequiredViewAsType(source, R.id.verify_identity_tv, "field 'verifyIdentityTv'", TextView.class);
    target.cardIdEt = Utils.findRequiredViewAsType(source, R.id.card_id_et, "field 'cardIdEt'", EditText.class);
    target.nextStepBtn = Utils.findRequiredViewAsType(source, R.id.next_step_btn, "field 'nextStepBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ResetPayPasswordForgetVerifyActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPayPwdForgetVerifyActionBar = null;
    target.verifyIdentityTv = null;
    target.cardIdEt = null;
    target.nextStepBtn = null;
  }
}
