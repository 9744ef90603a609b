/*
 * Binds the views of one blocked-card row into the fields of a BankcardUnlockAdapter.ViewHolder,
 * and clears those fields again on unbind. The constructor looks up each view by id inside the
 * given root view through ButterKnife's Utils. If a view is missing, or has a different type, the
 * lookup throws, so a layout that no longer matches the holder fails as soon as the row is bound.
 * Only eight of the eleven views found are stored on the holder. unbind may run once per binding,
 * and a second call throws.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class BankcardUnlockAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BankcardUnlockAdapter.ViewHolder target;

  public BankcardUnlockAdapter$ViewHolder_ViewBinding(BankcardUnlockAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bankImage = Utils.findRequiredViewAsType(source, R.id.bank_image, "field 'bankImage'", ImageView.class);
    target.bankCardUnlockTv = Utils.findRequiredViewAsType(source, R.id.bank_card_unlockTv, "field 'bankCardUnlockTv'", TextView.class);
    target.bankTypeTv = Utils.findRequiredViewAsType(source, R.id.bank_type_tv, "field 'bankTypeTv'", TextView.class);
    // Looked up only so that a missing view still fails the binding
    ImageView gapImage = Utils.findRequiredViewAsType(source, R.id.gap_image, "field 'gapImage'", ImageView.class);
    target.bankCardNumberTv = Utils.findRequiredViewAsType(source, R.id.bank_card_number_tv, "field 'bankCardNumberTv'", TextView.class);
    // Like gapImage, these two views are required but kept only in locals, so unbind has no holder
    // field to clear for them.
    ConstraintLayout bankCardUnlockCl = Utils.findRequiredViewAsType(source, R.id.bank_card_unlock_cl, "field 'bankCardUnlockCl'", ConstraintLayout.class);
    ImageView jumpIv = Utils.findRequiredViewAsType(source, R.id.jump_iv, "field 'jumpIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.bankCardUnlockTimeTv = Utils.findRequiredViewAsType(source, R.id.bank_card_unlock_time_tv, "field 'bankCardUnlockTimeTv'", TextView.class);
    target.bankCardUnlockCauseTv = Utils.findRequiredViewAsType(source, R.id.bank_card_unlock_cause_tv, "field 'bankCardUnlockCauseTv'", TextView.class);
    target.bankCardDetailsLl = Utils.findRequiredViewAsType(source, R.id.bank_card_details_ll, "field 'bankCardDetailsLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BankcardUnlockAdapter.ViewHolder target = this.target;
    // Reaching this check with a null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call stops at the guard
    // above instead of touching the holder again.
    this.target = null;

    // Nulling each stored field releases the holder's references to the row's views, matching the
    // eight assignments in the constructor.
    target.bankImage = null;
    target.bankCardUnlockTv = null;
    target.bankTypeTv = null;
    target.bankCardNumberTv = null;
    target.typeTv = null;
    target.bankCardUnlockTimeTv = null;
    target.bankCardUnlockCauseTv = null;
    target.bankCardDetailsLl = null;
  }
}
