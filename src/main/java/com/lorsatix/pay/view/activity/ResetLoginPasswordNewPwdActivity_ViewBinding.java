/*
 * ButterKnife binder for ResetLoginPasswordNewPwdActivity. It looks up each view by id in the
 * source view and stores it in the matching public field, and unbind clears those fields. Binding
 * must finish before the activity touches its views, and unbind may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Binds and unbinds the views of {@link ResetLoginPasswordNewPwdActivity}.
 *
 */
public class ResetLoginPasswordNewPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  public ResetLoginPasswordNewPwdActivity target;

  /**
   * Utils.findRequiredViewAsType throws when an id is missing from source or the view has another
   * type, so a layout change that drops or retypes any of these views fails here at bind time.
   */
  public ResetLoginPasswordNewPwdActivity_ViewBinding(ResetLoginPasswordNewPwdActivity target, View source) {
    this.target = target;

    target.resetLoginPwdNewPwdActionBar = Utils.findRequiredViewAsType(source, R.id.reset_login_pwd_new_pwd_actionBar, "field 'resetLoginPwdNewPwdActionBar'", ActionBarView.class);
    target.acountTv = Utils.findRequiredViewAsType(source, R.id.acount_tv, "field 'acountTv'", TextView.class);
    target.newLoginPwd = Utils.findRequiredViewAsType(source, R.id.new_login_pwd, "field 'newLoginPwd'", EditText.class);
    target.confirmLoginEt = Utils.findRequiredViewAsType(source, R.id.confirm_login_et, "field 'confirmLoginEt'", EditText.class);
    target.saveLoginPwd = Utils.findRequiredViewAsType(source, R.id.save_login_pwd, "field 'saveLoginPwd'", Button.class);
    target.passwordState = Utils.findRequiredViewAsType(source, R.id.Password_state, "field 'passwordState'", ImageButton.class);
    target.confirmPasswordState = Utils.findRequiredViewAsType(source, R.id.confirm_password_state, "field 'confirmPasswordState'", ImageButton.class);
    // These two layouts are required to exist but are kept only in locals; no field receives them.
    LinearLayout linearLayout8 = Utils.findRequiredViewAsType(source, R.id.linearLayout8, "field 'linearLayout8'", LinearLayout.class);
    ConstraintLayout linearLayout7 = Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'linearLayout7'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ResetLoginPasswordNewPwdActivity resetLoginPasswordNewPwdActivity = this.target;
    // A second unbind throws, because target is set to null just below.
    if (resetLoginPasswordNewPwdActivity == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Only the seven fields filled in the constructor are cleared.
    resetLoginPasswordNewPwdActivity.resetLoginPwdNewPwdActionBar = null;
    resetLoginPasswordNewPwdActivity.acountTv = null;
    resetLoginPasswordNewPwdActivity.newLoginPwd = null;
    resetLoginPasswordNewPwdActivity.confirmLoginEt = null;
    resetLoginPasswordNewPwdActivity.saveLoginPwd = null;
    resetLoginPasswordNewPwdActivity.passwordState = null;
    resetLoginPasswordNewPwdActivity.confirmPasswordState = null;
  }
}
