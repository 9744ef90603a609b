/*
 * Binds the withdrawal result screen's text views onto a WithDrawSuccessActivity and wires its
 * complete button. The handler uses the activity's stored intent and context to open
 * MyBalanceActivity, then finishes the result screen. unbind clears the six text fields and the
 * button listener, and throws if it is called a second time.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithDrawSuccessActivity_ViewBinding implements Unbinder {
  public WithDrawSuccessActivity target;

  public View view2131296716;

  public WithDrawSuccessActivity_ViewBinding(final WithDrawSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'totalMoneyTv'", TextView.class);
    // Not assigned; this lookup only checks that the fee layout exists as a ConstraintLayout.
    Utils.findRequiredViewAsType(source, R.id.layout_withdraw_service_fee, "field 'serviceFeeLayout'", ConstraintLayout.class);
    target.serviceFeeTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_service_fee, "field 'serviceFeeTv'", TextView.class);
    target.trueMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_true_money, "field 'trueMoneyTv'", TextView.class);
    target.receiverAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'receiverAccountTv'", TextView.class);
    target.commitTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time, "field 'commitTimeTv'", TextView.class);
    // The button is type-checked but not stored on the activity; the binding field keeps it so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_complete, "field 'completeBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.btn_withdraw_complete, "field 'completeBtn'", Button.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View activity) {
        // Binding runs in onCreate before context and intent are assigned, but a click can only
        // come after onCreate returns, so both are set by then. The incoming intent is retargeted,
        // so its extras carry over to MyBalanceActivity.
        target.intent.setClass(target.context, MyBalanceActivity.class);
        target.startActivity(target.intent);
        // Finishing removes the result screen, so the balance screen does not return to it on
        // back; the back key is blocked on this screen anyway.
        target.finish();
      }
    });
    target.totalNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_total_number, "field 'totalNumberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawSuccessActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalMoneyTv = null;
    target.serviceFeeTv = null;
    target.trueMoneyTv = null;
    target.receiverAccountTv = null;
    target.commitTimeTv = null;
    target.totalNumberTv = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
  }
}
