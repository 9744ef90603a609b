/*
 * Looks up the activity's four views in the given root view and stores them in its fields, keeping
 * the two clickable views so their listeners can be detached later. The constructor must run
 * before unbind, and unbind is valid only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.SixPwdView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of InputPaypwdActivity and routes clicks on backImg and forget to onViewClicked,
 * which tells them apart by id.
 */
public class InputPaypwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  public InputPaypwdActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View backImgView;

  public View forgetView;

  public InputPaypwdActivity_ViewBinding(final InputPaypwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the description text is used in that error.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Also checks that the found view is a TextView.
    target.fingerPrintVerifyFailedTv = Utils.findRequiredViewAsType(source, R.id.finger_print_verify_failed_tv, "field 'fingerPrintVerifyFailedTv'", TextView.class);
    target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'payPwd'", SixPwdView.class);
    view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'onViewClicked'");
    target.forget = Utils.castView(view, R.id.forget, "field 'forget'", Button.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    InputPaypwdActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer references the views after unbinding.
    target.backImg = null;
    target.fingerPrintVerifyFailedTv = null;
    target.payPwd = null;
    target.forget = null;

    // The click listeners capture the activity, so removing them releases it.
    backImgView.setOnClickListener(null);
    backImgView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
