/*
 * ButterKnife binding for SelectBankCardActivity. The constructor looks up the close icon, card
 * list and add-card layout in the given view by id and stores them in the activity's fields;
 * unbind clears those fields and the target.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class SelectBankCardActivity_ViewBinding implements Unbinder {
  public SelectBankCardActivity target;

  public SelectBankCardActivity_ViewBinding(SelectBankCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.bankCardLv = Utils.findRequiredViewAsType(source, R.id.bank_card_lv, "field 'bankCardLv'", ListView.class);
    target.addBankcardLayout = Utils.findRequiredViewAsType(source, R.id.add_bankcard_layout, "field 'addBankcardLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectBankCardActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.bankCardLv = null;
    target.addBankcardLayout = null;
  }
}
