/*
 * Binds the bank service screen's ten views into the activity's fields by id and clears them again
 * on unbind. Unlike the other binders it attaches no click listeners, so it keeps no view fields
 * of its own; the activity registers itself as the listener in onCreate. Each lookup throws if the
 * id is missing from source or the view has another type.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.Utils;

public class BankServiceActivity_ViewBinding implements Unbinder {
  public BankServiceActivity target;

  /**
   * Fields are assigned in order, so a failing lookup throws partway through and leaves the fields
   * before it already set.
   */
  public BankServiceActivity_ViewBinding(BankServiceActivity target, View source) {
    this.target = target;

    target.bankLogoIv = Utils.findRequiredViewAsType(source, R.id.bank_logo_iv, "field 'bankLogoIv'", ImageView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.lastNumberTv = Utils.findRequiredViewAsType(source, R.id.last_number_tv, "field 'lastNumberTv'", TextView.class);
    target.bankInfoLinear = Utils.findRequiredViewAsType(source, R.id.bank_info_linear, "field 'bankInfoLinear'", LinearLayout.class);
    target.serviceBtn = Utils.findRequiredViewAsType(source, R.id.service_btn, "field 'serviceBtn'", Button.class);
    target.unbindBtn = Utils.findRequiredViewAsType(source, R.id.unbind_btn, "field 'unbindBtn'", Button.class);
    target.hotLineBtn = Utils.findRequiredViewAsType(source, R.id.hot_line_btn, "field 'hotLineBtn'", Button.class);
    target.bankServiceActionBar = Utils.findRequiredViewAsType(source, R.id.bank_service_action_bar, "field 'bankServiceActionBar'", ActionBarView.class);
    target.closeQuickPay = Utils.findRequiredViewAsType(source, R.id.close_quick_pay, "field 'closeQuickPay'", Button.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields so that a second call throws at the check instead of
    // running again.
    BankServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankLogoIv = null;
    target.bankNameTv = null;
    target.typeTv = null;
    target.lastNumberTv = null;
    target.bankInfoLinear = null;
    target.serviceBtn = null;
    target.unbindBtn = null;
    target.hotLineBtn = null;
    target.bankServiceActionBar = null;
    target.closeQuickPay = null;
  }
}
