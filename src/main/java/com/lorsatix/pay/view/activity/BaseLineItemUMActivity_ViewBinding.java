/*
 * Wires the views of an already inflated layout into the fields of BaseLineItemUMActivity and
 * later releases them. The constructor looks up each view under source by its resource id, casts
 * it to the field's type and stores it on target. unbind then drops target and nulls the same
 * fields. The two calls form a pair: construct once after the layout exists, and unbind at most
 * once, because a second unbind throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so that whoever holds this object can release the bindings through unbind
 * without knowing the activity's fields.
 */
public class BaseLineItemUMActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  public BaseLineItemUMActivity target;

  /**
   * source must be the root the layout was inflated into, since every lookup searches beneath it.
   * Fields are filled in the order listed, so one failing lookup stops the constructor and leaves
   * every later field unset.
   */
  public BaseLineItemUMActivity_ViewBinding(BaseLineItemUMActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if no view has the id or the view is not of the
    // given class, and the quoted text names the field in that error. A layout that loses an id
    // therefore fails here at bind time rather than as a null later.
    target.lineItemActionBar = Utils.findRequiredViewAsType(source, R.id.line_item_action_bar, "field 'lineItemActionBar'", ActionBarView.class);
    target.bankInfoLayout = Utils.findRequiredViewAsType(source, R.id.bank_info_layout, "field 'bankInfoLayout'", LinearLayout.class);
    target.bankLogoIv = Utils.findRequiredViewAsType(source, R.id.bank_logo_iv, "field 'bankLogoIv'", ImageView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.billValueTv = Utils.findRequiredViewAsType(source, R.id.bill_value_tv, "field 'billValueTv'", TextView.class);
    target.presentStatusTv = Utils.findRequiredViewAsType(source, R.id.present_status_tv, "field 'presentStatusTv'", TextView.class);
    target.failReason = Utils.findRequiredViewAsType(source, R.id.fail_reason, "field 'failReason'", TextView.class);
    TextView bianTv= Utils.findRequiredViewAsType(source, R.id.bian, "field 'bian'", TextView.class);
    target.receiptLinear = Utils.findRequiredViewAsType(source, R.id.receipt_linear, "field 'receiptLinear'", LinearLayout.class);
    target.allServiceFeeTv = Utils.findRequiredViewAsType(source, R.id.all_service_fee_tv, "field 'allServiceFeeTv'", TextView.class);
    target.realMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_money_tv, "field 'realMoneyTv'", TextView.class);
    target.receiptCardLogoIv = Utils.findRequiredViewAsType(source, R.id.receipt_card_logo_iv, "field 'receiptCardLogoIv'", ImageView.class);
    target.receiptAcountTv = Utils.findRequiredViewAsType(source, R.id.receipt_acount_tv, "field 'receiptAcountTv'", TextView.class);
    target.receiptBankLinear = Utils.findRequiredViewAsType(source, R.id.receipt_bank_linear, "field 'receiptBankLinear'", LinearLayout.class);
    target.paymentCardLogoIv = Utils.findRequiredViewAsType(source, R.id.payment_card_logo_iv, "field 'paymentCardLogoIv'", ImageView.class);
    target.paymentCardInfoTv = Utils.findRequiredViewAsType(source, R.id.payment_card_info_tv, "field 'paymentCardInfoTv'", TextView.class);
    target.shuomingTv = Utils.findRequiredViewAsType(source, R.id.shuoming_tv, "field 'shuomingTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.remarks_layout, "field 'remarksLayout'", LinearLayout.class);
    target.remarksTv = Utils.findRequiredViewAsType(source, R.id.remarks_tv, "field 'remarksTv'", TextView.class);
    TextView shippingAddressTv= Utils.findRequiredViewAsType(source, R.id.shipping_address_tv, "field 'shippingAddressTv'", TextView.class);
    LinearLayout shippingAddressLayout= Utils.findRequiredViewAsType(source, R.id.shipping_address_lv, "field 'shippingAddressLv'", LinearLayout.class);
    target.processList = Utils.findRequiredViewAsType(source, R.id.process_list, "field 'processList'", ListView.class);
    target.processLinear = Utils.findRequiredViewAsType(source, R.id.process_linear, "field 'processLinear'", LinearLayout.class);
    target.arriveTimeLayout = Utils.findRequiredViewAsType(source, R.id.arrive_time_layout, "field 'arriveTimeLayout'", LinearLayout.class);
    target.arriveTimeTipsTv = Utils.findRequiredViewAsType(source, R.id.arrive_time_tips_tv, "field 'arriveTimeTipsTv'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
    TextView createTimeTv= Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.billNumberTv = Utils.findRequiredViewAsType(source, R.id.bill_number_tv, "field 'billNumberTv'", TextView.class);
    // refreshLayout is typed as the smartrefresh library's SmartRefreshLayout, so the view with
    // the refreshLayout id must be that widget or the type check in the lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.paymentAccountLinear = Utils.findRequiredViewAsType(source, R.id.payment_account_linear, "field 'paymentAccountLinear'", LinearLayout.class);
    target.paymentHumanLinear = Utils.findRequiredViewAsType(source, R.id.payment_human_linear, "field 'paymentHumanLinear'", LinearLayout.class);
    target.paymentHuman = Utils.findRequiredViewAsType(source, R.id.payment_human, "field 'paymentHuman'", TextView.class);
    target.paymentHumanTv = Utils.findRequiredViewAsType(source, R.id.payment_human_tv, "field 'paymentHumanTv'", TextView.class);
    target.createNewTimeTv = Utils.findRequiredViewAsType(source, R.id.create_new_time_tv, "field 'createNewTimeTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.transactionIdLayout = Utils.findRequiredViewAsType(source, R.id.transaction_id_layout, "field 'transactionIdLayout'", LinearLayout.class);

    LinearLayout balanceAccountLayout= Utils.findRequiredViewAsType(source, R.id.balance_account_layout, "field 'balanceAccountLayout'", LinearLayout.class);
    TextView balanceAccountTv= Utils.findRequiredViewAsType(source, R.id.balance_account_tv, "field 'balanceAccountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the activity's fields can still be reached after
    // this.target is cleared below.
    BaseLineItemUMActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the activity with no references to the views, so they can be
    // collected once nothing else holds them. Every field assigned in the constructor is cleared
    // in this list.
    target.lineItemActionBar = null;
    target.bankInfoLayout = null;
    target.bankLogoIv = null;
    target.bankNameTv = null;
    target.billValueTv = null;
    target.presentStatusTv = null;
    target.failReason = null;
    target.receiptLinear = null;
    target.allServiceFeeTv = null;
    target.realMoneyTv = null;
    target.receiptCardLogoIv = null;
    target.receiptAcountTv = null;
    target.receiptBankLinear = null;
    target.paymentCardLogoIv = null;
    target.paymentCardInfoTv = null;
    target.shuomingTv = null;
    target.descriptionTv = null;
    target.remarksLayout = null;
    target.remarksTv = null;
    target.processList = null;
    target.processLinear = null;
    target.arriveTimeLayout = null;
    target.arriveTimeTipsTv = null;
    target.arriveTime = null;

    // Fields from billNumberTv onward are cleared here too, so adding a binding to the constructor
    // needs a matching null line in this block.
    target.billNumberTv = null;
    target.refreshLayout = null;
    target.paymentAccountLinear = null;
    target.paymentHumanLinear = null;
    target.paymentHuman = null;
    target.paymentHumanTv = null;
    target.createNewTimeTv = null;
    target.orderNumberTv = null;
    target.transactionIdLayout = null;
  }
}
