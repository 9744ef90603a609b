package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import g.c.c_2;

public class MyLimitAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyLimitAdapter.ViewHolder holder;

  public MyLimitAdapter$ViewHolder_ViewBinding(MyLimitAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.rootLayout = c_2.b(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    holder.limitContentLayout = c_2.b(source, R.id.limit_content_layout, "field 'limitContentLayout'", ConstraintLayout.class);
    holder.bankLogoIv = c_2.b(source, R.id.bank_logo_iv, "field 'bankLogoIv'", ImageView.class);
    holder.bankName = c_2.b(source, R.id.bank_name, "field 'bankName'", TextView.class);
    holder.channelNameTv = c_2.b(source, R.id.channel_name_tv, "field 'channelNameTv'", TextView.class);
    holder.cardTypeTv = c_2.b(source, R.id.card_type_tv, "field 'cardTypeTv'", TextView.class);
    holder.lastNumber = c_2.b(source, R.id.last_number, "field 'lastNumber'", TextView.class);
    holder.billLimit = c_2.b(source, R.id.bill_limit, "field 'billLimit'", TextView.class);
    holder.dayLimit = c_2.b(source, R.id.day_limit, "field 'dayLimit'", TextView.class);
    TextView remainLimit = c_2.b(source, R.id.remain_limit, "field 'remainLimit'", TextView.class);
    holder.limitTipsTv = c_2.b(source, R.id.limit_tips_tv, "field 'limitTipsTv'", TextView.class);
    holder.imageView5 = c_2.b(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
  }

  /**
   * Unbinding works once per binder. holder is nulled first, so a repeated call throws
   * IllegalStateException instead of clearing the fields twice.
   */
  @Override
  public void unbind() {
    MyLimitAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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
