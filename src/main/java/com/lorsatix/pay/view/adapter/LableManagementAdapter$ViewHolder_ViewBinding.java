/*
 * Wires the five TextView fields of a LableManagementAdapter.ViewHolder to their ids in a label
 * row and nulls them on unbind.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class LableManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LableManagementAdapter.ViewHolder target;

  public LableManagementAdapter$ViewHolder_ViewBinding(LableManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView, and the quoted field name
    // appears in that message.
    target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
    target.merchantSnTv = Utils.findRequiredViewAsType(source, R.id.merchant_sn_tv, "field 'merchantSnTv'", TextView.class);
    target.merchantUuidTv = Utils.findRequiredViewAsType(source, R.id.merchant_uuid_tv, "field 'merchantUuidTv'", TextView.class);
    target.merchantStatusTv = Utils.findRequiredViewAsType(source, R.id.merchant_status_tv, "field 'merchantStatusTv'", TextView.class);
    target.merchantStatusCenterTv = Utils.findRequiredViewAsType(source, R.id.merchant_status_center_tv, "field 'merchantStatusCenterTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LableManagementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw the IllegalStateException
    // above instead of running again.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.merchantNameTv = null;
    target.merchantSnTv = null;
    target.merchantUuidTv = null;
    target.merchantStatusTv = null;
    target.merchantStatusCenterTv = null;
  }
}
