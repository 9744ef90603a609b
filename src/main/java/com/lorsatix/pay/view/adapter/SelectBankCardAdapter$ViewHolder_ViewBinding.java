/*
 * Binds the logo, info text, amount text and check mark of a SelectBankCardAdapter holder to views
 * of an inflated row, and clears them once on unbind.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class SelectBankCardAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Set to null by the first unbind, and that null is what a second unbind checks.
   */
  public SelectBankCardAdapter.ViewHolder target;

  /**
   * If the row lacks any of these ids, or one has the wrong view class, binding stops with an
   * error naming the field.
   */
  public SelectBankCardAdapter$ViewHolder_ViewBinding(SelectBankCardAdapter.ViewHolder target, View view) {
    this.target = target;
    target.bankCardLogoIv = Utils.findRequiredViewAsType(view, R.id.bankCardLogoIv, "field 'bankCardLogoIv'", ImageView.class);
    target.bankCardInfoTv = Utils.findRequiredViewAsType(view, R.id.bankCardInfoTv, "field 'bankCardInfoTv'", TextView.class);
    target.bankCardAmountTv = Utils.findRequiredViewAsType(view, R.id.bankCardAmountTv, "field 'bankCardAmountTv'", TextView.class);
    target.selectedIv = Utils.findRequiredViewAsType(view, R.id.selectedIv, "field 'selectedIv'", ImageView.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    SelectBankCardAdapter.ViewHolder target = this.target;
    if (target != null) {
      // The target is nulled first so a repeated unbind throws below instead of clearing again.
      this.target = null;
      target.bankCardLogoIv = null;
      target.bankCardInfoTv = null;
      target.bankCardAmountTv = null;
      target.selectedIv = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
