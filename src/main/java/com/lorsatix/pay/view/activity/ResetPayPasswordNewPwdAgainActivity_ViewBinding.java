/*
 * Binds the action bar, the repeat-password field and the next-step button of
 * ResetPayPasswordNewPwdAgainActivity from a root view, and clears them in unbind.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.SixPwdView;

import butterknife.internal.Utils;

public class ResetPayPasswordNewPwdAgainActivity_ViewBinding implements Unbinder {
  public ResetPayPasswordNewPwdAgainActivity target;

  public ResetPayPasswordNewPwdAgainActivity_ViewBinding(ResetPayPasswordNewPwdAgainActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field named
    // in the message.
    target.resetPayPwdNewPwdAgainActionBar = Utils.findRequiredViewAsType(source, R.id.reset_pay_pwd_new_pwd_again_action_bar, "field 'resetPayPwdNewPwdAgainActionBar'", ActionBarView.class);
    target.inputPwdAgain = Utils.findRequiredViewAsType(source, R.id.input_pwd_again, "field 'inputPwdAgain'", SixPwdView.class);
    target.nextStepBtn = Utils.findRequiredViewAsType(source, R.id.next_step_btn, "field 'nextStepBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ResetPayPasswordNewPwdAgainActivity target = this.target;
    // Unbinding twice throws; the target is detached first, then its bound fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPayPwdNewPwdAgainActionBar = null;
    target.inputPwdAgain = null;
    target.nextStepBtn = null;
  }
}
