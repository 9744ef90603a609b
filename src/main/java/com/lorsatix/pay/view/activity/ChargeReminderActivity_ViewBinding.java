/*
 * Binds ChargeReminderActivity's views for ButterKnife, which finds this class by the target's
 * class name plus _ViewBinding when bind is called. The constructor looks up each required view by
 * id and stores it in the activity's public fields. unbind nulls those fields and can run only
 * once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

/**
 * ChargeReminderActivity_ViewBinding.java
 * 收费提示
 */
public class ChargeReminderActivity_ViewBinding implements Unbinder {
  public ChargeReminderActivity target;

  public ChargeReminderActivity_ViewBinding(ChargeReminderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout change surfaces here when the screen opens.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The bottomLine result is not stored, but the lookup still requires that view to exist as an
    // ImageView.
    Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", ImageView.class);
    target.accountingDataLayout = Utils.findRequiredViewAsType(source, R.id.accounting_data_layout, "field 'accountingDataLayout'", LinearLayout.class);
    target.withDrawTv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withDrawTv'", TextView.class);
    target.feeValueTv = Utils.findRequiredViewAsType(source, R.id.fee_value_tv, "field 'feeValueTv'", TextView.class);
    target.arriveTimeTv = Utils.findRequiredViewAsType(source, R.id.arrive_time_tv, "field 'arriveTimeTv'", TextView.class);
    target.arriveMoneyTv = Utils.findRequiredViewAsType(source, R.id.arrive_money_tv, "field 'arriveMoneyTv'", TextView.class);
    target.presentBtn = Utils.findRequiredViewAsType(source, R.id.present_btn, "field 'presentBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ChargeReminderActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.accountingDataLayout = null;
    target.withDrawTv = null;
    target.feeValueTv = null;
    target.arriveTimeTv = null;
    target.arriveMoneyTv = null;
    target.presentBtn = null;
  }
}
