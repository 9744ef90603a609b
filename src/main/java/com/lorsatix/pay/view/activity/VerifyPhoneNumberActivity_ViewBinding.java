/*
 * Wires the verify screen's views to the activity: each required view is looked up by id, which
 * throws when it is missing or of the wrong type. The back, resend, next-step and help views each
 * get a debouncing click listener that calls onViewClicked. unbind undoes this wiring once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.TimeButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyPhoneNumberActivity_ViewBinding implements Unbinder {
  public VerifyPhoneNumberActivity target;

  /**
   * Views are kept here only so unbind can detach their click listeners.
   */
  public View viewBack;

  public View viewHelp;

  public View viewResend;

  public View viewNextStep;

  public VerifyPhoneNumberActivity_ViewBinding(final VerifyPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RadioButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title view is required to exist with the right type, but the result is not stored
    // anywhere.
    Utils.findRequiredViewAsType(source, com.lorsatix.pay.R.id.title, "field 'title'", TextView.class);
    target.verifyDescription = Utils.findRequiredViewAsType(source, R.id.verify_description, "field 'verifyDescription'", TextView.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resend, "field 'resend' and method 'onViewClicked'");
    target.resend = Utils.castView(view, R.id.resend, "field 'resend'", TimeButton.class);
    viewResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_next_step, "field 'verifyNextStep' and method 'onViewClicked'");
    target.verifyNextStep = Utils.castView(view, R.id.verify_next_step, "field 'verifyNextStep'", Button.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_help, "field 'verifyHelp' and method 'onViewClicked'");
    // The help button is checked to be a Button but is not assigned to the activity; only its
    // click listener is kept.
    Utils.castView(view, R.id.verify_help, "field 'verifyHelp'", Button.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneNumberActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyDescription = null;
    target.verifyCodeEt = null;
    target.resend = null;
    target.verifyNextStep = null;

    // Removes each click listener so that later taps can no longer reach onViewClicked on a
    // destroyed activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewResend.setOnClickListener(null);
    viewResend = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
