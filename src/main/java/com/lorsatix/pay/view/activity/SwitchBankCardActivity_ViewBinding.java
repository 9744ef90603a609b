/*
 * Links SwitchBankCardActivity's action bar and card list to views under the given root view, and
 * sets them back to null in unbind.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class SwitchBankCardActivity_ViewBinding implements Unbinder {
  public SwitchBankCardActivity target;

  public SwitchBankCardActivity_ViewBinding(SwitchBankCardActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has another view type.
    target.switchBankCardActionBar = Utils.findRequiredViewAsType(source, R.id.switch_bank_card_action_bar, "field 'switchBankCardActionBar'", ActionBarView.class);
    target.bankCardLv = Utils.findRequiredViewAsType(source, R.id.bank_card_lv, "field 'bankCardLv'", ListView.class);
  }

  @Override
  public void unbind() {
    SwitchBankCardActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBankCardActionBar = null;
    target.bankCardLv = null;
  }
}
