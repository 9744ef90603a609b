/*
 * Attaches a SetPayPwdActivity to its cancel button, phone text and password view; clicking cancel
 * finishes the activity. unbind reverses this once, and a second call throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.SixPwdView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  public SetPayPwdActivity target;

  public View cancelButtonView;

  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Cancel only closes the screen; no result is set and no password is kept.
        target.finish();
      }
    });
    target.acountPhone = Utils.findRequiredViewAsType(source, R.id.acount_phone, "field 'acountPhone'", TextView.class);
    target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'payPwd'", SixPwdView.class);
  }

  @Override
  public void unbind() {
    SetPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acountPhone = null;
    target.payPwd = null;

    // Removing the listener stops a late click from finishing the activity after the binding is
    // cleared.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
