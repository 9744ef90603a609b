/*
 * Finds each view of the bank-limit row holder in an inflated row by id, checks its class, and
 * assigns it to the holder. unbind() later nulls the holder's fields. The constructor must run
 * before unbind(). Calling unbind() a second time throws, because the first call clears the stored
 * holder reference.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class MyLimitAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind(); null means the bindings were already
   * released.
   */
  public MyLimitAdapter.ViewHolder holder;

  public MyLimitAdapter$ViewHolder_ViewBinding(MyLimitAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws, naming the field, if the id is absent from the row or the view has
    // another class. Every view listed here must exist in the row layout with a matching type.
    holder.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    holder.limitContentLayout = Utils.findRequiredViewAsType(source, R.id.limit_content_layout, "field 'limitContentLayout'", ConstraintLayout.class);
    holder.bankLogoIv = Utils.findRequiredViewAsType(source, R.id.bank_logo_iv, "field 'bankLogoIv'", ImageView.class);
    holder.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    holder.channelNameTv = Utils.findRequiredViewAsType(source, R.id.channel_name_tv, "field 'channelNameTv'", TextView.class);
    holder.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.card_type_tv, "field 'cardTypeTv'", TextView.class);
    holder.lastNumber = Utils.findRequiredViewAsType(source, R.id.last_number, "field 'lastNumber'", TextView.class);
    holder.billLimit = Utils.findRequiredViewAsType(source, R.id.bill_limit, "field 'billLimit'", TextView.class);
    holder.dayLimit = Utils.findRequiredViewAsType(source, R.id.day_limit, "field 'dayLimit'", TextView.class);
    TextView remainLimit = Utils.findRequiredViewAsType(source, R.id.remain_limit, "field 'remainLimit'", TextView.class);
    holder.limitTipsTv = Utils.findRequiredViewAsType(source, R.id.limit_tips_tv, "field 'limitTipsTv'", TextView.class);
    holder.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the shared reference is dropped.
    MyLimitAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first makes a repeated unbind() fail at the check above instead of
    // clearing twice.
    this.holder = null;

    holder.limitContentLayout = null;
    holder.bankLogoIv = null;
    holder.bankName = null;
    holder.channelNameTv = null;
    holder.cardTypeTv = null;
    holder.lastNumber = null;
    holder.billLimit = null;
    holder.dayLimit = null;
    holder.limitTipsTv = null;
    holder.imageView5 = null;
  }
}
