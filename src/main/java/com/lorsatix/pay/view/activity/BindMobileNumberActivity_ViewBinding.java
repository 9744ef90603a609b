/*
 * Binds BindMobileNumberActivity's five view fields and routes taps on the code and login buttons
 * to its onViewClicked. Both buttons are looked up as plain views, cast to their field types and
 * given debounced click listeners. The views are also kept here so unbind can remove those
 * listeners after nulling the fields. unbind may run once only, since a second call throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindMobileNumberActivity_ViewBinding implements Unbinder {
  public BindMobileNumberActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity's own fields are nulled
   * before that.
   */
  public View timeBtnView;
  public View loginBtnView;

  public BindMobileNumberActivity_ViewBinding(final BindMobileNumberActivity target, View source) {
    this.target = target;

    View view;
    target.bindMobileActionBar = Utils.findRequiredViewAsType(source, R.id.bind_mobile_action_bar, "field 'bindMobileActionBar'", ActionBarView.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'timeBtn' and method 'onViewClicked'");
    target.timeBtn = Utils.castView(view, R.id.time_btn, "field 'timeBtn'", TimeButton.class);
    timeBtnView = view;
    // Both listeners pass the tapped view to the same onViewClicked, which tells the buttons apart
    // by id, and the debouncing base class filters out quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onViewClicked(doClick);
      }
    });

    EditText inviteEt= Utils.findRequiredViewAsType(source, R.id.invite_et, "field 'inviteEt'", EditText.class);
  }

  @Override
  public void unbind() {
    BindMobileNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindMobileActionBar = null;
    target.mobileEt = null;
    target.verifyCodeEt = null;
    target.timeBtn = null;
    target.loginBtn = null;

    // Removing the listeners stops the buttons from calling into the activity after unbind.
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

  }
}
