/*
 * Binds the fast-payment screen's layout views into the public fields of a FastPaymentActivity and
 * wires two of them, the payment button and the resend button, to the activity's single
 * onViewClicked handler. The constructor looks up each required view in the given source view by
 * resource id and casts it to the field's type, and ButterKnife's Utils throws if a view is
 * missing or of the wrong type. The two clickable views are also kept in this binding's own
 * fields. That lets unbind detach their listeners after it clears the activity's fields, and
 * unbind may be called only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;

import me.grantland.widget.AutofitTextView;

public class FastPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public FastPaymentActivity target;

  /**
   * Payment button view, kept here only so unbind can remove the click listener set on it.
   */
  public View view2131297617;

  /**
   * Resend view, kept here for the same listener removal in unbind.
   */
  public View view2131297818;

  public FastPaymentActivity_ViewBinding(final FastPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.fastPaymentActionBar = Utils.findRequiredViewAsType(source, R.id.fastpayment_actionbar, "field 'fastPaymentActionBar'", ActionBarView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    target.creditCardTv = Utils.findRequiredViewAsType(source, R.id.credit_card, "field 'creditCardTv'", TextView.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    // Fetched as a plain View first because the same reference is used three ways: it is cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.payment_btn, "field 'paymentBtn' and method 'onViewClicked'");
    target.paymentBtn = Utils.castView(view, R.id.payment_btn, "field 'paymentBtn'", Button.class);
    view2131297617 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap on
    // payment reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.typeNullLl = Utils.findRequiredViewAsType(source, R.id.type_null_ll, "field 'typeNullLl'", LinearLayout.class);
    target.aisleTv = Utils.findRequiredViewAsType(source, R.id.aisle_tv, "field 'aisleTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.aisle_ll, "field 'aisleLl'", LinearLayout.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.rateLl = Utils.findRequiredViewAsType(source, R.id.rate_ll, "field 'rateLl'", LinearLayout.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resend, "field 'resend' and method 'onViewClicked'");
    target.resend = Utils.castView(view, R.id.resend, "field 'resend'", TimeButton.class);
    view2131297818 = view;
    // Same handler as the payment button, so the activity receives the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mobileNumberTv = Utils.findRequiredViewAsType(source, R.id.mobile_number_tv, "field 'mobileNumberTv'", TextView.class);
    target.gatheringTv = Utils.findRequiredViewAsType(source, R.id.gathering_tv, "field 'gatheringTv'", TextView.class);
    target.gatheringLl = Utils.findRequiredViewAsType(source, R.id.gathering_ll, "field 'gatheringLl'", LinearLayout.class);
    target.finishTimeTv = Utils.findRequiredViewAsType(source, R.id.finish_time_tv, "field 'finishTimeTv'", TextView.class);
    target.finishLl = Utils.findRequiredViewAsType(source, R.id.finish_time_ll, "field 'finishLl'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.smscodeLl = Utils.findRequiredViewAsType(source, R.id.smscode_ll, "field 'smscodeLl'", LinearLayout.class);
    target.quickPayAisleTv = Utils.findRequiredViewAsType(source, R.id.quickpay_aisle_tv, "field 'quickPayAisleTv'", AutofitTextView.class);
    target.quickPayAisleLv = Utils.findRequiredViewAsType(source, R.id.quickpay_aisle_lv, "field 'quickPayAisleLv'", LinearLayout.class);
    target.businessTv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'businessTv'", AutofitTextView.class);
    target.businessLl = Utils.findRequiredViewAsType(source, R.id.business_ll, "field 'businessLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first. A repeat call then finds null and throws
    // instead of touching cleared views.
    FastPaymentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the activity's view fields lets the views be collected even if the activity
    // outlives its layout. Any later use of these fields sees null.
    target.fastPaymentActionBar = null;
    target.moneyTv = null;
    target.creditCardTv = null;
    target.typeLl = null;
    target.paymentBtn = null;
    target.typeNullLl = null;
    target.aisleTv = null;
    target.rateTv = null;
    target.rateLl = null;
    target.verifyCodeEt = null;
    target.resend = null;
    target.mobileNumberTv = null;
    target.gatheringTv = null;
    target.gatheringLl = null;
    target.finishTimeTv = null;
    target.finishLl = null;
    target.image1 = null;
    target.smscodeLl = null;
    target.quickPayAisleTv = null;
    target.quickPayAisleLv = null;
    target.businessTv = null;
    target.businessLl = null;

    // Listeners are removed after the activity's fields are cleared. The views are still reachable
    // through this binding's own fields, which are nulled only after their listener is removed.
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
  }
}
