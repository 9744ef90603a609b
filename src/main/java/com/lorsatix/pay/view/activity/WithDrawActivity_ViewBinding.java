/*
 * Binds the withdrawal form's views onto a WithDrawActivity and sends taps on five of them to
 * target.onViewClicked. The constructor looks up every view by id and assigns most of them to the
 * activity's fields. It also keeps each clickable view in a field of its own, so unbind can later
 * detach the listeners. unbind clears the activity's view fields and the listeners, and it may run
 * only once per binding.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as "already cleared".
   */
  public WithDrawActivity target;

  /**
   * This and the four fields below hold the clickable views so unbind can remove their listeners;
   * several of these views are not kept on the target at all.
   */
  public View view2131296510;

  public View view2131296484;

  public View view2131296447;

  public View view2131297470;

  public View view2131297344;

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView, so a layout change fails here at bind time instead of later.
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.serviceTv, "field 'serviceTv'", TextView.class);
    target.serviceFeeLayout = Utils.findRequiredViewAsType(source, R.id.layout_withdraw_service_fee, "field 'serviceFeeLayout'", ConstraintLayout.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.withDrawActionBar = Utils.findRequiredViewAsType(source, R.id.withdraw_action_bar, "field 'withDrawActionBar'", ActionBarView.class);
    target.bankCardLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_account, "field 'bankCardLogoIv'", ImageView.class);
    target.bankCardInfoTv = Utils.findRequiredViewAsType(source, R.id.bankCardInfoTv, "field 'bankCardInfoTv'", TextView.class);
    target.bankCardJumpIv = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_account_jump, "field 'bankCardJumpIv'", ImageView.class);
    // castView is called only for its type check, which fails if the view is not a
    // ConstraintLayout; the view reference itself is kept in the binding field below.
    view = Utils.findRequiredView(source, R.id.withdraw_bank_card_info, "field 'bankCardInfoLayout' and method 'onViewClicked'");
    Utils.castView(view, R.id.withdraw_bank_card_info, "field 'bankCardInfoLayout'", ConstraintLayout.class);
    view2131296510 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled,
    // so one tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View activity) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by view id.
        target.onViewClicked(activity);
      }
    });
    target.noValuableCardTv = Utils.findRequiredViewAsType(source, R.id.no_valuable_count, "field 'noValuableCardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_account_layout, "field 'balanceAccountLayout' and method 'onViewClicked'");
    Utils.castView(view, R.id.balance_account_layout, "field 'balanceAccountLayout'", ConstraintLayout.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View activity) {
        target.onViewClicked(activity);
      }
    });
    target.balanceAccountValueTv = Utils.findRequiredViewAsType(source, R.id.tv_balance_account_value, "field 'balanceAccountValueTv'", TextView.class);
    target.valuableMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_valuable_money, "field 'valuableMoneyTv'", TextView.class);
    target.arriveTimeValueTv = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time_value, "field 'arriveTimeValueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrive_time_layout, "field 'arriveTimeLayout' and method 'onViewClicked'");
    Utils.castView(view, R.id.arrive_time_layout, "field 'arriveTimeLayout'", ConstraintLayout.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View activity) {
        target.onViewClicked(activity);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_next_step, "field 'nextStepBtn' and method 'onViewClicked'");
    // Of the five clickable views, only the next-step button is also stored on the activity, so
    // the activity can change it directly.
    target.nextStepBtn = Utils.castView(view, R.id.withdraw_next_step, "field 'nextStepBtn'", Button.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View activity) {
        target.onViewClicked(activity);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_max_valuable_card, "field 'maxValubaleMoneyTv' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv_max_valuable_card, "field 'maxValubaleMoneyTv'", TextView.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View activity) {
        target.onViewClicked(activity);
      }
    });
    // These lookups are not assigned; they only check that the views exist with the right type,
    // and binding fails if one is missing.
    Utils.findRequiredViewAsType(source, R.id.withdraw_money_layout, "field 'withDrawMoneyLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tv_arrive_time_tips, "field 'arriveTimeTipsTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'jumpIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second call reaches here with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTv = null;
    target.serviceFeeLayout = null;
    target.moneyTv = null;
    target.withDrawActionBar = null;
    target.bankCardLogoIv = null;
    target.bankCardInfoTv = null;
    target.bankCardJumpIv = null;
    target.noValuableCardTv = null;
    target.balanceAccountValueTv = null;
    target.valuableMoneyTv = null;
    target.arriveTimeValueTv = null;
    target.nextStepBtn = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the detached
    // views no longer keep it reachable.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
  }
}
