/*
 * Binder for ResetLoginPasswordRememberActivity: the constructor fills its four view fields from
 * the source view by id, and unbind nulls them and the target, so each binding can be cleared only
 * once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Binds and unbinds the views of {@link ResetLoginPasswordRememberActivity}.
 *
 */
public class ResetLoginPasswordRememberActivity_ViewBinding implements Unbinder {
  public ResetLoginPasswordRememberActivity target;

  /**
   * findRequiredViewAsType throws when an id is missing or the view has another type, so the
   * failure shows at bind time.
   */
  public ResetLoginPasswordRememberActivity_ViewBinding(ResetLoginPasswordRememberActivity target, View source) {
    this.target = target;

    target.resetLoginPwdRememberActionBar = Utils.findRequiredViewAsType(source, R.id.reset_login_pwd_remember_actionBar, "field 'resetLoginPwdRememberActionBar'", ActionBarView.class);
    target.loginPwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'loginPwdEt'", EditText.class);
    target.passwordState = Utils.findRequiredViewAsType(source, R.id.Password_state, "field 'passwordState'", ImageButton.class);
    target.nextStepBtn = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStepBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ResetLoginPasswordRememberActivity resetLoginPasswordRememberActivity = this.target;
    // Calling unbind twice throws, because target is already null.
    if (resetLoginPasswordRememberActivity == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    resetLoginPasswordRememberActivity.resetLoginPwdRememberActionBar = null;
    resetLoginPasswordRememberActivity.loginPwdEt = null;
    resetLoginPasswordRememberActivity.passwordState = null;
    resetLoginPasswordRememberActivity.nextStepBtn = null;
  }
}
