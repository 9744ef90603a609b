/*
 * Connects the activity's fields to views in the given root by resource id and wires four
 * clickable views to its onViewClicked handler through debouncing listeners. The constructor
 * assigns each field and keeps the clickable views so their listeners can be removed later. unbind
 * reverses this: it nulls the fields, detaches the listeners, and may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyTransactionRecordMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target marks the binding as already cleared.
   */
  public MyTransactionRecordMoneyActivity target;

  /**
   * Clickable views are kept only so unbind can clear their listeners.
   */
  public View scanUserNameView;

  public View paymentAffirmView;

  public View quotaSettlementView;

  public View quotaSettlementNextView;

  /**
   * Every lookup is required, so ButterKnife throws if an id is absent from source or the view has
   * the wrong type; the string names the field in that error.
   */
  public MyTransactionRecordMoneyActivity_ViewBinding(final MyTransactionRecordMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    target.paymentActionBar = Utils.findRequiredViewAsType(source, R.id.payment_action_bar, "field 'paymentActionBar'", ActionBarView.class);
    target.scanUserInfoIv = Utils.findRequiredViewAsType(source, R.id.scan_user_info_iv, "field 'scanUserInfoIv'", CircleImageView.class);
    // Views that get click handlers are fetched untyped, then cast, so the same view object can
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.scan_user_name_tv, "field 'scanUserNameTv' and method 'onViewClicked'");
    target.scanUserNameTv = Utils.castView(view, R.id.scan_user_name_tv, "field 'scanUserNameTv'", TextView.class);
    scanUserNameView = view;
    // The debouncing listener ignores a click that arrives right after another, which keeps rapid
    // taps from sending duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The result is discarded; the call only checks that the layout contains this view with the
    // expected type.
    Utils.findRequiredViewAsType(source, R.id.scan_user_info_layout, "field 'scanUserInfoLayout'", LinearLayout.class);
    target.paymentMoneyEv = Utils.findRequiredViewAsType(source, R.id.payment_money_ev, "field 'paymentMoneyEv'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.money_edit_layout, "field 'moneyEditLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.payment_affirm_btn, "field 'paymentAffirmBtn' and method 'onViewClicked'");
    target.paymentAffirmBtn = Utils.castView(view, R.id.payment_affirm_btn, "field 'paymentAffirmBtn'", Button.class);
    paymentAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'remarksEt'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.rateLayout = Utils.findRequiredViewAsType(source, R.id.rate_layout, "field 'rateLayout'", LinearLayout.class);
    target.quotaSettlementTv = Utils.findRequiredViewAsType(source, R.id.quota_settlement_tv, "field 'quotaSettlementTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quota_settlement_btn, "field 'quotaSettlementBtn' and method 'onViewClicked'");
    target.quotaSettlementBtn = Utils.castView(view, R.id.quota_settlement_btn, "field 'quotaSettlementBtn'", Switch.class);
    quotaSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quota_settlement_next_btn, "field 'quotaSettlementNextBtn' and method 'onViewClicked'");
    target.quotaSettlementNextBtn = Utils.castView(view, R.id.quota_settlement_next_btn, "field 'quotaSettlementNextBtn'", ImageView.class);
    quotaSettlementNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.quotaSettlementNextTv = Utils.findRequiredViewAsType(source, R.id.quota_settlement_next_tv, "field 'quotaSettlementNextTv'", TextView.class);
    target.quotaSettlementContentTv = Utils.findRequiredViewAsType(source, R.id.quota_settlement_content_tv, "field 'quotaSettlementContentTv'", TextView.class);
    target.quotaSettlementLl = Utils.findRequiredViewAsType(source, R.id.quota_settlement_ll, "field 'quotaSettlementLl'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    MyTransactionRecordMoneyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentActionBar = null;
    target.scanUserInfoIv = null;
    target.scanUserNameTv = null;
    target.paymentMoneyEv = null;
    target.paymentAffirmBtn = null;
    target.remarksEt = null;
    target.dateTv = null;
    target.rateLayout = null;
    target.quotaSettlementTv = null;
    target.quotaSettlementBtn = null;
    target.quotaSettlementNextBtn = null;
    target.quotaSettlementNextTv = null;
    target.quotaSettlementContentTv = null;
    target.quotaSettlementLl = null;

    // Listeners are removed so the views no longer call into the released activity.
    scanUserNameView.setOnClickListener(null);
    scanUserNameView = null;
    paymentAffirmView.setOnClickListener(null);
    paymentAffirmView = null;
    quotaSettlementView.setOnClickListener(null);
    quotaSettlementView = null;
    quotaSettlementNextView.setOnClickListener(null);
    quotaSettlementNextView = null;
  }
}
