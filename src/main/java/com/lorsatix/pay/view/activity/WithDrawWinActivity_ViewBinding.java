/*
 * Binds the withdrawal success screen's views onto a WithDrawWinActivity and wires the details
 * button. Tapping the button reuses the activity's intent: it points the intent at
 * BaseLineItemActivity, adds the order id and two type codes, and starts that screen. unbind
 * clears the bound fields and removes the button listener, and it may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithDrawWinActivity_ViewBinding implements Unbinder {
  public WithDrawWinActivity target;

  public View view2131296849;

  public WithDrawWinActivity_ViewBinding(final WithDrawWinActivity target, View source) {
    this.target = target;

    View view;
    target.withDrawActionBar = Utils.findRequiredViewAsType(source, R.id.withdraw_action_bar, "field 'withDrawActionBar'", ActionBarView.class);
    target.bankLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_bank_card, "field 'bankLogoIv'", ImageView.class);
    target.bankInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_info, "field 'bankInfoTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.arriveTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'arriveTimeTv'", TextView.class);
    // Not assigned; this lookup only checks that the notification text view exists with the right
    // type.
    Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'notificationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_details, "field 'detailsBtn' and method 'onViewClicked'");
    target.detailsBtn = Utils.castView(view, R.id.btn_details, "field 'detailsBtn'", Button.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View activity) {
        // context and intent are assigned in onCreate after binding, but clicks come later, so
        // both are set by then; the reused intent also still carries the extras this screen
        // received.
        target.intent.setClass(target.context, BaseLineItemActivity.class);
        // The order id is put under the key "bankAccountIdStr", and the receiving screen reads it
        // from that key.
        target.intent.putExtra("bankAccountIdStr", target.payOrderId);
        target.intent.putExtra("payType", 2);
        target.intent.putExtra("orderType", 6);
        // The success screen is not finished, so back from the details screen returns here.
        target.startActivity(target.intent);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawWinActivity target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withDrawActionBar = null;
    target.bankLogoIv = null;
    target.bankInfoTv = null;
    target.moneyTv = null;
    target.arriveTimeTv = null;
    target.detailsBtn = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
