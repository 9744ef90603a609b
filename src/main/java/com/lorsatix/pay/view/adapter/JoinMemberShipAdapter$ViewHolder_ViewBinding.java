/*
 * Fills the two TextView fields of a JoinMemberShipAdapter.ViewHolder from a row view and clears
 * them again on unbind; ButterKnife.bind in the holder's constructor is what reaches this class.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class JoinMemberShipAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JoinMemberShipAdapter.ViewHolder target;

  public JoinMemberShipAdapter$ViewHolder_ViewBinding(JoinMemberShipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or is not a TextView, and the
    // quoted field name goes into that error.
    target.memberShipTitleTv = Utils.findRequiredViewAsType(source, R.id.member_ship_title_tv, "field 'memberShipTitleTv'", TextView.class);
    target.memberShipContentTv = Utils.findRequiredViewAsType(source, R.id.member_ship_content_tv, "field 'memberShipContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinMemberShipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberShipTitleTv = null;
    target.memberShipContentTv = null;
  }
}
