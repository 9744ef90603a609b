/*
 * Binds a CompleteUnlockBankcardInfoActivity to its inflated layout. The constructor looks up each
 * required view under the source root and stores most of them in the activity's fields. It also
 * attaches debounced click listeners to the ID-card and bank-card row containers, and both
 * listeners forward to the activity's onViewClicked. unbind reverses this by clearing the activity
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class CompleteUnlockBankcardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks this binding as already cleared.
   */
  public CompleteUnlockBankcardInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity gets no field for this
   * container.
   */
  public View idcardLlView;

  public View bankcardLlView;

  public CompleteUnlockBankcardInfoActivity_ViewBinding(final CompleteUnlockBankcardInfoActivity target,
                                                        View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent under source or
    // the view has another type, so a layout change surfaces here at bind time.
    target.photoLl = Utils.findRequiredViewAsType(source, R.id.photo_ll, "field 'photoLl'", LinearLayout.class);
    target.completeUnlockActionBar = Utils.findRequiredViewAsType(source, R.id.complete_unlock_action_bar, "field 'completeUnlockActionBar'", ActionBarView.class);
    target.bankCardNameTv = Utils.findRequiredViewAsType(source, R.id.bank_card_name_tv, "field 'bankCardNameTv'", TextView.class);
    target.bankCardTypeTv = Utils.findRequiredViewAsType(source, R.id.bank_card_type_tv, "field 'bankCardTypeTv'", TextView.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // These views are only looked up (and so required to exist); the results are not kept.
    Utils.findRequiredViewAsType(source, R.id.add_bankcard_lv, "field 'addBankcardLv'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.cvn2_et, "field 'cvn2Et'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.time_et, "field 'timeEt'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.add_credit_bankcard_lv, "field 'addCreditBankcardLv'", LinearLayout.class);
    target.idcardIv = Utils.findRequiredViewAsType(source, R.id.idcard_iv, "field 'idcardIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.idcard_ll, "field 'idcardLl' and method 'onViewClicked'");
    // The cast result is discarded; the call only checks that the clicked container really is a
    // LinearLayout.
    Utils.castView(view, R.id.idcard_ll, "field 'idcardLl'", LinearLayout.class);
    idcardLlView = view;
    // Both containers call the same onViewClicked, so the activity can tell them apart only
    // through the View it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bankcardIv = Utils.findRequiredViewAsType(source, R.id.bankcard_iv, "field 'bankcardIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bankcard_ll, "field 'bankcardLl' and method 'onViewClicked'");
    Utils.castView(view, R.id.bankcard_ll, "field 'bankcardLl'", LinearLayout.class);
    bankcardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteUnlockBankcardInfoActivity target = this.target;
    // A second unbind throws here; the local copy lets the remaining lines clear fields after
    // this.target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoLl = null;
    target.completeUnlockActionBar = null;
    target.bankCardNameTv = null;
    target.bankCardTypeTv = null;
    target.cardNumberTv = null;
    target.nameEt = null;
    target.idCardEt = null;
    target.phoneEt = null;
    target.idcardIv = null;
    target.bankcardIv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    idcardLlView.setOnClickListener(null);
    idcardLlView = null;
    bankcardLlView.setOnClickListener(null);
    bankcardLlView = null;
  }
}
