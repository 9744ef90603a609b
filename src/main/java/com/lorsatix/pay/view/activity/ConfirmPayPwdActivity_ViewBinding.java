/*
 * Binds ConfirmPayPwdActivity's action bar, password view and complete button, and handles the
 * button click itself. The click reads the activity's presenter and confirmPwd and wraps the
 * password in a JSON object under "PayPwd". It then sends that object asynchronously to
 * ApiUrls.INIT_PAY_PWD with an InitPayPwdCallback built from the presenter's model. unbind clears
 * the three fields and the click listener, once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.SixPwdView;

import app.util2.LogMessages;
import app.util3.AppUtils;
import app.pay.callback.InitPayPwdCallback;
import app.pay.callback.PreferenceGsonHolder;
import app.api.ApiUrls;
import app.pay.presenter.InitPayPwdPresenter;

public class ConfirmPayPwdActivity_ViewBinding implements Unbinder {
  public ConfirmPayPwdActivity target;

  public View completeBtnView;

  public ConfirmPayPwdActivity_ViewBinding(final ConfirmPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.confirmActionBar = Utils.findRequiredViewAsType(source, R.id.confirm_action_bar, "field 'confirmActionBar'", ActionBarView.class);
    target.payPwdAgain = Utils.findRequiredViewAsType(source, R.id.pay_pwd_again, "field 'payPwdAgain'", SixPwdView.class);
    view = Utils.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'onViewClicked'");
    // Unlike the row containers of the bank-card binding, the cast result is kept as the
    // activity's completeBtn.
    target.completeBtn = Utils.castView(view, R.id.complete_btn, "field 'completeBtn'", Button.class);
    completeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        final InitPayPwdPresenter localPayPwdPresenter = target.Api20Presenter;
        // Read at click time; the activity enables the button only after confirmPwd equals its
        // first entry.
        final String secondPwd = target.confirmPwd;
        // The cast assumes the presenter's model is a PreferenceGsonHolder, and a null model ends
        // the click with a NullPointerException before any request is built.
        PreferenceGsonHolder model = (PreferenceGsonHolder) localPayPwdPresenter.model;
        if (model == null) {
          throw null;
        }
        final JSONObject params = LogMessages.buildJsonSingle("PayPwd", secondPwd);
        // The request runs asynchronously; its result goes to the callback, which is given the
        // model and the model's config.
        AppUtils.getAsync(ApiUrls.INIT_PAY_PWD, params, new InitPayPwdCallback(model, model.config));
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPayPwdActivity target = this.target;
    // Single-use: a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmActionBar = null;
    target.payPwdAgain = null;
    target.completeBtn = null;

    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
  }
}
