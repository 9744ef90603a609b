/*
 * Connects the activity's fields and click handling to the inflated layout through ButterKnife.
 * The constructor finds each view by id and fails with the quoted field text when a required view
 * is missing or has the wrong type. It stores each found view on the activity and gives seven of
 * them a debouncing click listener that forwards to onViewClicked. phone_btn and login_button are
 * type-checked but kept only here, for unbinding. unbind clears every field it set on the activity
 * and detaches the seven listeners, and it may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  public RegisterActivity target;

  /**
   * These seven clickable views are kept only so unbind can remove their listeners.
   */
  public View phoneBtnView;
  public View verificationBtnView;
  public View firstPwdStateView;
  public View confirmPwdStateView;
  public View registBtnView;
  public View loginButtonView;
  public View iconImgView;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.registerActionBar = Utils.findRequiredViewAsType(source, R.id.register_action_bar, "field 'registerActionBar'", ActionBarView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.phone_btn, "field 'phoneBtn' and method 'onViewClicked'");
    // The cast result is discarded; the call only checks the view's type, because the activity has
    // no field for this button.
    Utils.castView(view, R.id.phone_btn, "field 'phoneBtn'", ImageButton.class);
    phoneBtnView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.verificationEt = Utils.findRequiredViewAsType(source, R.id.verification_et, "field 'verificationEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_btn, "field 'verificationBtn' and method 'onViewClicked'");
    target.verificationBtn = Utils.castView(view, R.id.verification_btn, "field 'verificationBtn'", TimeButton.class);
    verificationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.firstLoginPwd = Utils.findRequiredViewAsType(source, R.id.first_login_pwd, "field 'firstLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.first_pwd_state, "field 'firstPwdState' and method 'onViewClicked'");
    target.firstPwdState = Utils.castView(view, R.id.first_pwd_state, "field 'firstPwdState'", ImageButton.class);
    firstPwdStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmLoginPwd = Utils.findRequiredViewAsType(source, R.id.confirm_login_pwd, "field 'confirmLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_pwd_state, "field 'confirmPwdState' and method 'onViewClicked'");
    target.confirmPwdState = Utils.castView(view, R.id.confirm_pwd_state, "field 'confirmPwdState'", ImageButton.class);
    confirmPwdStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registerProtocolTv = Utils.findRequiredViewAsType(source, R.id.register_protocol_tv, "field 'registerProtocolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registBtn' and method 'onViewClicked'");
    target.registBtn = Utils.castView(view, R.id.register_btn, "field 'registBtn'", Button.class);
    registBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    // Type-checked only, like phone_btn; the activity keeps no field for the login button.
    Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_img, "field 'iconImg' and method 'onViewClicked'");
    target.iconImg = Utils.castView(view, R.id.icon_img, "field 'iconImg'", ImageView.class);
    iconImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last three views are plain lookups with no click listeners.
    target.inviteEt = Utils.findRequiredViewAsType(source, R.id.invite_et, "field 'inviteEt'", EditText.class);
    target.inviteLl = Utils.findRequiredViewAsType(source, R.id.invite_ll, "field 'inviteLl'", LinearLayout.class);
    target.dealLl = Utils.findRequiredViewAsType(source, R.id.deal_ll, "field 'dealLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call trips the guard above.
    this.target = null;

    target.registerActionBar = null;
    target.phoneEt = null;
    target.verificationEt = null;
    target.verificationBtn = null;
    target.firstLoginPwd = null;
    target.firstPwdState = null;
    target.confirmLoginPwd = null;
    target.confirmPwdState = null;
    target.registerProtocolTv = null;
    target.registBtn = null;
    target.iconImg = null;
    target.inviteEt = null;
    target.inviteLl = null;
    target.dealLl = null;

    // Detaching each listener drops the views' references to this binding and, through it, to the
    // activity.
    phoneBtnView.setOnClickListener(null);
    phoneBtnView = null;
    verificationBtnView.setOnClickListener(null);
    verificationBtnView = null;
    firstPwdStateView.setOnClickListener(null);
    firstPwdStateView = null;
    confirmPwdStateView.setOnClickListener(null);
    confirmPwdStateView = null;
    registBtnView.setOnClickListener(null);
    registBtnView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    iconImgView.setOnClickListener(null);
    iconImgView = null;
  }
}
