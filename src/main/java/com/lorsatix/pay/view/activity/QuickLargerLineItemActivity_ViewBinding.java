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

public class QuickLargerLineItemActivity_ViewBinding implements Unbinder {
    public QuickLargerLineItemActivity target;

    public QuickLargerLineItemActivity_ViewBinding(QuickLargerLineItemActivity target, View source) {
        this.target = target;

        target.lineItemActionBar = Utils.findRequiredViewAsType(source, R.id.lineItem_action_bar, "field 'lineItemActionBar'", ActionBarView.class);
        Utils.findRequiredViewAsType(source, 2131296540, "field 'bankLogoIv'", ImageView.class);
        Utils.findRequiredViewAsType(source, 2131296543, "field 'bankNameTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296537, "field 'bankInfoLayout'", LinearLayout.class);

        target.billValueTv = Utils.findRequiredViewAsType(source, R.id.bill_value_tv, "field 'billValueTv'", TextView.class);
        target.presentStatusTv = Utils.findRequiredViewAsType(source, R.id.present_status_tv, "field 'presentStatusTv'", TextView.class);
        target.failReason = Utils.findRequiredViewAsType(source, R.id.fail_reason, "field 'failReason'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296560, "field 'bian'", TextView.class);
        target.allServiceFeeTv = Utils.findRequiredViewAsType(source, R.id.all_service_fee_tv, "field 'allServiceFeeTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131297955, "field 'serciveLv'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131296781, "field 'couponMoney'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296783, "field 'couponMoneyTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296782, "field 'couponMoneyLayout'", LinearLayout.class);
        target.realMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_money_tv, "field 'realMoneyTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131298160, "field 'toTheAccountLv'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131297137, "field 'imageHit'", ImageView.class);
        Utils.findRequiredViewAsType(source, 2131297768, "field 'receiptLinear'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131297619, "field 'paymentCardLogoIv'", ImageView.class);
        target.paymentCardInfoTv = Utils.findRequiredViewAsType(source, R.id.payment_card_info_tv, "field 'paymentCardInfoTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131297614, "field 'paymentAccountLinear'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131297767, "field 'receiptCardLogoIv'", ImageView.class);
        Utils.findRequiredViewAsType(source, 2131297765, "field 'receiptAcountTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131297766, "field 'receiptBankLinear'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131297406, "field 'modeTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296486, "field 'balanceAccountTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296484, "field 'balanceAccountLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131297622, "field 'paymentHuman'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131297624, "field 'paymentHumanTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131297623, "field 'paymentHumanLinear'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131297982, "field 'shuomingTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296842, "field 'descriptionTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131297815, "field 'remarksTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131297814, "field 'remarksLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131297976, "field 'shippingAddressTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131297975, "field 'shippingAddressLv'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131298112, "field 'textView3'", TextView.class);

        target.processList = Utils.findRequiredViewAsType(source, R.id.process_list, "field 'processList'", ListView.class);
        target.processLinear = Utils.findRequiredViewAsType(source, R.id.process_linear, "field 'processLinear'", LinearLayout.class);

        Utils.findRequiredViewAsType(source, 2131296450, "field 'arriveTimeTipsTv'", TextView.class);
        // The field name and id differ: arriveTime is bound to arrive_time_tipsTv, the same
        // pairing as in the activity, and is where the payout date is written.
        target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time_tipsTv, "field 'arriveTime'", TextView.class);
        target.arriveTimeLayout = Utils.findRequiredViewAsType(source, R.id.arrive_time_layout, "field 'arriveTimeLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131296827, "field 'dealTime'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296795, "field 'createTime'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296828, "field 'dealTimeLinear'", LinearLayout.class);
        target.createNewTimeTv = Utils.findRequiredViewAsType(source, R.id.create_new_time_tv, "field 'createNewTimeTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296793, "field 'createNewTimeLl'", LinearLayout.class);

        target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296563, "field 'billNumberTv'", TextView.class);
        target.transactionIdLayout = Utils.findRequiredViewAsType(source, R.id.transaction_id_layout, "field 'transactionIdLayout'", LinearLayout.class);
        target.transactionIdDetailsTipsTv = Utils.findRequiredViewAsType(source, R.id.transaction_num_tips_tv, "field 'transactionIdDetailsTipsTv'", TextView.class);
        target.transactionIdDetailsTv = Utils.findRequiredViewAsType(source, R.id.transaction_num_tv, "field 'transactionIdDetailsTv'", TextView.class);
        target.transactionIdDetailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout1, "field 'transactionIdDetailsLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131296852, "field 'detailsLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131297802, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.payName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'payName'", TextView.class);
        // Last assigned field; unbind nulls the same set.
        target.orderNumberLl = Utils.findRequiredViewAsType(source, R.id.order_lL, "field 'orderNumberLl'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        QuickLargerLineItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binder drops its hold on the activity even as it resets
        // the views.
        this.target = null;

        // Nulls exactly the fields assigned in the constructor.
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
