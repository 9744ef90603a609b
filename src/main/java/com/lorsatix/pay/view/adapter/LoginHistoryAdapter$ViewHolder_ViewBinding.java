/*
 * Binds the single mobile-number TextView of a LoginHistoryAdapter.ViewHolder and clears it on
 * unbind.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class LoginHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LoginHistoryAdapter.ViewHolder target;

  public LoginHistoryAdapter$ViewHolder_ViewBinding(LoginHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if history_mobile_tv is absent or is not a TextView.
    target.historyMobileTv = Utils.findRequiredViewAsType(source, R.id.history_mobile_tv, "field 'historyMobileTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyMobileTv = null;
  }
}
