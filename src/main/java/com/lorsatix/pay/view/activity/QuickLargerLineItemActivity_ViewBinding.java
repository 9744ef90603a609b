/*
 * Binds the views of QuickLargerLineItemActivity's layout. The constructor finds each required
 * view by id in the source view and stores the ones the activity uses in its public fields. unbind
 * clears those fields again. ButterKnife.bind(this) in the activity finds this class by its name
 * and builds it after setContentView, so every id looked up here must exist in the inflated
 * layout. Lookups whose result is thrown away still require that the view exists with the stated
 * type.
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
 * Holds the bound activity until unbind. A null target means the bindings have already been
 * released.
 */
public class QuickLargerLineItemActivity_ViewBinding implements Unbinder {
    public QuickLargerLineItemActivity target;

    /**
     * Each Utils.findRequiredViewAsType call throws IllegalStateException when the id is missing
     * from source or the view is not of the given class. The quoted field text only labels that
     * error message.
     */
    public QuickLargerLineItemActivity_ViewBinding(QuickLargerLineItemActivity target, View source) {
        this.target = target;

        target.lineItemActionBar = Utils.findRequiredViewAsType(source, R.id.lineItem_action_bar, "field 'lineItemActionBar'", ActionBarView.class);
        // The bank logo, name and info lookups keep no result. They only require these views in
        // the layout, and the activity has no fields for them.
        Utils.findRequiredViewAsType(source, R.id.bankLogoIv, "field 'bankLogoIv'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.bankNameTv, "field 'bankNameTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.bankInfoLayout, "field 'bankInfoLayout'", LinearLayout.class);

        target.billValueTv = Utils.findRequiredViewAsType(source, R.id.bill_value_tv, "field 'billValueTv'", TextView.class);
        target.presentStatusTv = Utils.findRequiredViewAsType(source, R.id.present_status_tv, "field 'presentStatusTv'", TextView.class);
        target.failReason = Utils.findRequiredViewAsType(source, R.id.fail_reason, "field 'failReason'", TextView.class);
        // Presence check only. The activity has no field for this view.
        Utils.findRequiredViewAsType(source, R.id.bian, "field 'bian'", TextView.class);
        target.allServiceFeeTv = Utils.findRequiredViewAsType(source, R.id.all_service_fee_tv, "field 'allServiceFeeTv'", TextView.class);
        // Through textView3, most lookups only check presence. Of this group, only realMoneyTv and
        // paymentCardInfoTv are stored.
        Utils.findRequiredViewAsType(source, R.id.serciveLv, "field 'serciveLv'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'couponMoney'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.couponMoneyTv, "field 'couponMoneyTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.couponMoneyLayout, "field 'couponMoneyLayout'", LinearLayout.class);
        target.realMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_money_tv, "field 'realMoneyTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.toTheAccountLv, "field 'toTheAccountLv'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.imageHit, "field 'imageHit'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.receipt_linear, "field 'receiptLinear'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.paymentCardLogoIv, "field 'paymentCardLogoIv'", ImageView.class);
        target.paymentCardInfoTv = Utils.findRequiredViewAsType(source, R.id.payment_card_info_tv, "field 'paymentCardInfoTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.paymentAccountLinear, "field 'paymentAccountLinear'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.receiptCardLogoIv, "field 'receiptCardLogoIv'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.receiptAcountTv, "field 'receiptAcountTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.receiptBankLinear, "field 'receiptBankLinear'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.modeTv, "field 'modeTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.balanceAccountTv, "field 'balanceAccountTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.balanceAccountLayout, "field 'balanceAccountLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.paymentHuman, "field 'paymentHuman'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.paymentHumanTv, "field 'paymentHumanTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.paymentHumanLinear, "field 'paymentHumanLinear'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.shuomingTv, "field 'shuomingTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.remarks_tv, "field 'remarksTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.remarks_layout, "field 'remarksLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.shippingAddressTv, "field 'shippingAddressTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.shippingAddressLv, "field 'shippingAddressLv'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);

        // The list and its container are stored because the activity fills the progress list and
        // toggles the container's visibility.
        target.processList = Utils.findRequiredViewAsType(source, R.id.process_list, "field 'processList'", ListView.class);
        target.processLinear = Utils.findRequiredViewAsType(source, R.id.process_linear, "field 'processLinear'", LinearLayout.class);

        // arriveTimeTipsTv is a different id from arrive_time_tipsTv, which is the one that feeds
        // the arriveTime field.
        Utils.findRequiredViewAsType(source, R.id.arriveTimeTipsTv, "field 'arriveTimeTipsTv'", TextView.class);
        target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time_tipsTv, "field 'arriveTime'", TextView.class);
        target.arriveTimeLayout = Utils.findRequiredViewAsType(source, R.id.arrive_time_layout, "field 'arriveTimeLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.dealTimeTv, "field 'dealTime'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        // The id opening_line_linear decides which view is checked. The label dealTimeLinear only
        // appears in an error.
        Utils.findRequiredViewAsType(source, R.id.opening_line_linear, "field 'dealTimeLinear'", LinearLayout.class);
        target.createNewTimeTv = Utils.findRequiredViewAsType(source, R.id.create_new_time_tv, "field 'createNewTimeTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.createNewTimeLl, "field 'createNewTimeLl'", LinearLayout.class);

        target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.billNumberTv, "field 'billNumberTv'", TextView.class);
        target.transactionIdLayout = Utils.findRequiredViewAsType(source, R.id.transaction_id_layout, "field 'transactionIdLayout'", LinearLayout.class);
        target.transactionIdDetailsTipsTv = Utils.findRequiredViewAsType(source, R.id.transaction_num_tips_tv, "field 'transactionIdDetailsTipsTv'", TextView.class);
        target.transactionIdDetailsTv = Utils.findRequiredViewAsType(source, R.id.transaction_num_tv, "field 'transactionIdDetailsTv'", TextView.class);
        target.transactionIdDetailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout1, "field 'transactionIdDetailsLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
        // The layout must contain a SmartRefreshLayout under this id, or binding fails, even
        // though the activity keeps no reference to it.
        Utils.findRequiredViewAsType(source, R.id.process_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.payName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'payName'", TextView.class);
        target.orderNumberLl = Utils.findRequiredViewAsType(source, R.id.order_lL, "field 'orderNumberLl'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        QuickLargerLineItemActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call fails the check above.
        this.target = null;

        // The fields cleared here are exactly the nineteen assigned in the constructor, one for
        // one. The activity's other fields are left untouched.
        target.lineItemActionBar = null;
        target.billValueTv = null;
        target.presentStatusTv = null;
        target.failReason = null;
        target.allServiceFeeTv = null;
        target.realMoneyTv = null;
        target.paymentCardInfoTv = null;

        target.processList = null;
        target.processLinear = null;

        target.arriveTime = null;
        target.arriveTimeLayout = null;
        target.createNewTimeTv = null;

        target.orderNumberTv = null;
        target.transactionIdLayout = null;
        target.transactionIdDetailsTipsTv = null;
        target.transactionIdDetailsTv = null;
        target.transactionIdDetailsLayout = null;
        target.payName = null;
        target.orderNumberLl = null;
    }
}
