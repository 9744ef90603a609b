/*
 * Binds the line-item screen's views for a BaseLineItemActivity. The constructor looks up each
 * view by id in source and checks its type. It stores most of these views on the target's fields,
 * while a few lookups only go into locals. No click listeners are set here, so unbind has nothing
 * to detach; it only drops the link to the target and sets each stored view field back to null.
 * The constructor needs a view tree inflated from a layout that has every listed id, and unbind
 * may be called once per binding.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class BaseLineItemActivity_ViewBinding implements Unbinder {
    /**
     * This stays non-null from construction until unbind, which uses the null state to detect a
     * second call.
     */
    public BaseLineItemActivity target;

    /**
     * The lookups run in a fixed order, and the first missing id or mismatched type throws. Fields
     * after that point stay unassigned, so a layout change that drops any id here breaks the whole
     * binding, not just that one view.
     */
    public BaseLineItemActivity_ViewBinding(BaseLineItemActivity target, View source) {
        this.target = target;

        // Several field names differ from their ids, such as detailsLayout from details_layout and
        // webViewLayout from balance_web_layout. Renaming an id in the layout means changing the
        // R.id reference here, not the field.
        target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.balance_web_layout, "field 'webViewLayout'", LinearLayout.class);
        // webview and progressbar are typed as WebView and ProgressBar. Swapping either widget in
        // the layout for another class fails the type check when binding.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        // serciveLv and toTheAccountLv are bound as LinearLayout despite the Lv suffix. Only
        // quickLargerLv and processList further down are ListViews.
        target.serciveLv = Utils.findRequiredViewAsType(source, R.id.serciveLv, "field 'serciveLv'", LinearLayout.class);
        target.toTheAccountLv = Utils.findRequiredViewAsType(source, R.id.toTheAccountLv, "field 'toTheAccountLv'", LinearLayout.class);
        target.imageHit = Utils.findRequiredViewAsType(source, R.id.imageHit, "field 'imageHit'", ImageView.class);
        // textView3 is only a local. The lookup still requires the id and the TextView type, but
        // the view is not kept on the target and unbind has nothing of it to clear.
        TextView textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.modeTv = Utils.findRequiredViewAsType(source, R.id.modeTv, "field 'modeTv'", TextView.class);
        // dealTimeLinear comes from the opening_line_linear id. dealTimeTv on the next line is
        // checked but kept local.
        target.dealTimeLinear = Utils.findRequiredViewAsType(source, R.id.opening_line_linear, "field 'dealTimeLinear'", LinearLayout.class);
        TextView dealTimeTv = Utils.findRequiredViewAsType(source, R.id.dealTimeTv, "field 'dealTimeTv'", TextView.class);
        // The couponMoney id here is separate from couponMoneyTv, which is bound further down;
        // only couponMoneyTv reaches the target.
        TextView couponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'couponMoney'", TextView.class);
        target.createNewTimeLl = Utils.findRequiredViewAsType(source, R.id.createNewTimeLl, "field 'createNewTimeLl'", LinearLayout.class);
        // quickLargerLv maps from the lower-case id quicklargerlv, so the field and the id differ
        // only in case.
        target.quickLargerLv = Utils.findRequiredViewAsType(source, R.id.quicklargerlv, "field 'quickLargerLv'", ListView.class);
        target.finishTimeTv = Utils.findRequiredViewAsType(source, R.id.finishTimeTv, "field 'finishTimeTv'", TextView.class);
        target.finishTimeLl = Utils.findRequiredViewAsType(source, R.id.finishTimeLl, "field 'finishTimeLl'", LinearLayout.class);
        target.finisTimeName = Utils.findRequiredViewAsType(source, R.id.finisTimeName, "field 'finisTimeName'", TextView.class);
        target.paymentNameTv = Utils.findRequiredViewAsType(source, R.id.paymentNameTv, "field 'paymentNameTv'", TextView.class);
        target.quickLargerIv = Utils.findRequiredViewAsType(source, R.id.quickLargerIv, "field 'quickLargerIv'", ImageView.class);
        target.businessTypeTv = Utils.findRequiredViewAsType(source, R.id.businessTypeTv, "field 'businessTypeTv'", TextView.class);
        target.businessTypeLl = Utils.findRequiredViewAsType(source, R.id.businessTypeLl, "field 'businessTypeLl'", LinearLayout.class);
        // paymentModeTv is checked but kept local, as are merchantName_tv2, bian,
        // shippingAddressTv, shippingAddressLv and createTime below.
        TextView paymentModeTv = Utils.findRequiredViewAsType(source, R.id.paymentModeTv, "field 'paymentModeTv'", TextView.class);
        target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.paymentMethodTv, "field 'paymentMethodTv'", TextView.class);
        target.paymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.paymentMethodLayout, "field 'paymentMethodLayout'", LinearLayout.class);
        TextView merchantName_tv2 = Utils.findRequiredViewAsType(source, R.id.merchantName_tv2, "field 'merchantName_tv2'", TextView.class);
        // merchantNameTv is bound from merchant_name_tv, not from merchantName_tv2 just above.
        target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
        target.merchantNameLl = Utils.findRequiredViewAsType(source, R.id.merchantNameLl, "field 'merchantNameLl'", LinearLayout.class);
        // lineItemActionBar has to be the app's ActionBarView class, not a plain view, or the
        // typed lookup throws.
        target.lineItemActionBar = Utils.findRequiredViewAsType(source, R.id.line_item_action_bar, "field 'lineItemActionBar'", ActionBarView.class);
        target.bankInfoLayout = Utils.findRequiredViewAsType(source, R.id.bankInfoLayout, "field 'bankInfoLayout'", LinearLayout.class);
        target.bankLogoIv = Utils.findRequiredViewAsType(source, R.id.bankLogoIv, "field 'bankLogoIv'", ImageView.class);
        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bankNameTv, "field 'bankNameTv'", TextView.class);
        target.billValueTv = Utils.findRequiredViewAsType(source, R.id.billValueTv, "field 'billValueTv'", TextView.class);
        target.presentStatusTv = Utils.findRequiredViewAsType(source, R.id.presentStatusTv, "field 'presentStatusTv'", TextView.class);
        // failReason reads from the fail_reason id, and its TextView type is enforced like the
        // others.
        target.failReason = Utils.findRequiredViewAsType(source, R.id.fail_reason, "field 'failReason'", TextView.class);
        TextView bian = Utils.findRequiredViewAsType(source, R.id.bian, "field 'bian'", TextView.class);
        target.receiptLinear = Utils.findRequiredViewAsType(source, R.id.receipt_linear, "field 'receiptLinear'", LinearLayout.class);
        target.allServiceFeeTv = Utils.findRequiredViewAsType(source, R.id.allServiceFeeTv, "field 'allServiceFeeTv'", TextView.class);
        target.realMoneyTv = Utils.findRequiredViewAsType(source, R.id.realMoneyTv, "field 'realMoneyTv'", TextView.class);
        target.receiptCardLogoIv = Utils.findRequiredViewAsType(source, R.id.receiptCardLogoIv, "field 'receiptCardLogoIv'", ImageView.class);
        target.receiptAcountTv = Utils.findRequiredViewAsType(source, R.id.receiptAcountTv, "field 'receiptAcountTv'", TextView.class);
        target.receiptBankLinear = Utils.findRequiredViewAsType(source, R.id.receiptBankLinear, "field 'receiptBankLinear'", LinearLayout.class);
        target.paymentCardLogoIv = Utils.findRequiredViewAsType(source, R.id.paymentCardLogoIv, "field 'paymentCardLogoIv'", ImageView.class);
        target.paymentCardInfoTv = Utils.findRequiredViewAsType(source, R.id.paymentCardInfoTv, "field 'paymentCardInfoTv'", TextView.class);
        target.shuomingTv = Utils.findRequiredViewAsType(source, R.id.shuomingTv, "field 'shuomingTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", TextView.class);
        // remarksLayout and remarksTv take the snake_case ids remarks_layout and remarks_tv.
        target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.remarks_layout, "field 'remarksLayout'", LinearLayout.class);
        target.remarksTv = Utils.findRequiredViewAsType(source, R.id.remarks_tv, "field 'remarksTv'", TextView.class);
        TextView shippingAddressTv = Utils.findRequiredViewAsType(source, R.id.shippingAddressTv, "field 'shippingAddressTv'", TextView.class);
        LinearLayout shippingAddressLv = Utils.findRequiredViewAsType(source, R.id.shippingAddressLv, "field 'shippingAddressLv'", LinearLayout.class);
        // processList is the second ListView, bound together with its container processLinear.
        target.processList = Utils.findRequiredViewAsType(source, R.id.processList, "field 'processList'", ListView.class);
        target.processLinear = Utils.findRequiredViewAsType(source, R.id.processLinear, "field 'processLinear'", LinearLayout.class);
        target.arriveTimeLayout = Utils.findRequiredViewAsType(source, R.id.arriveTimeLayout, "field 'arriveTimeLayout'", LinearLayout.class);
        target.arriveTimeTipsTv = Utils.findRequiredViewAsType(source, R.id.arriveTimeTipsTv, "field 'arriveTimeTipsTv'", TextView.class);
        target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arriveTime, "field 'arriveTime'", TextView.class);
        TextView createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        target.billNumberTv = Utils.findRequiredViewAsType(source, R.id.billNumberTv, "field 'billNumberTv'", TextView.class);
        // refreshLayout is bound from process_refresh_layout and must be a SmartRefreshLayout from
        // the smartrefresh library.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.process_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.paymentAccountLinear = Utils.findRequiredViewAsType(source, R.id.paymentAccountLinear, "field 'paymentAccountLinear'", LinearLayout.class);
        target.paymentHumanLinear = Utils.findRequiredViewAsType(source, R.id.paymentHumanLinear, "field 'paymentHumanLinear'", LinearLayout.class);
        target.paymentHuman = Utils.findRequiredViewAsType(source, R.id.paymentHuman, "field 'paymentHuman'", TextView.class);
        target.paymentHumanTv = Utils.findRequiredViewAsType(source, R.id.paymentHumanTv, "field 'paymentHumanTv'", TextView.class);
        target.createNewTimeTv = Utils.findRequiredViewAsType(source, R.id.createNewTimeTv, "field 'createNewTimeTv'", TextView.class);
        target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.orderNumberTv, "field 'orderNumberTv'", TextView.class);
        // transactionIdLayout uses the jiyabao_transaction_id_layout id.
        // transactionIdDetailsLayout and its two text views below use ids equal to their field
        // names.
        target.transactionIdLayout = Utils.findRequiredViewAsType(source, R.id.jiyabao_transaction_id_layout, "field 'transactionIdLayout'", LinearLayout.class);
        target.balanceAccountLayout = Utils.findRequiredViewAsType(source, R.id.balanceAccountLayout, "field 'balanceAccountLayout'", LinearLayout.class);
        target.balanceAccountTv = Utils.findRequiredViewAsType(source, R.id.balanceAccountTv, "field 'balanceAccountTv'", TextView.class);
        target.couponMoneyLayout = Utils.findRequiredViewAsType(source, R.id.couponMoneyLayout, "field 'couponMoneyLayout'", LinearLayout.class);
        target.couponMoneyTv = Utils.findRequiredViewAsType(source, R.id.couponMoneyTv, "field 'couponMoneyTv'", TextView.class);
        target.transactionIdDetailsLayout = Utils.findRequiredViewAsType(source, R.id.transactionIdDetailsLayout, "field 'transactionIdDetailsLayout'", LinearLayout.class);
        target.transactionIdDetailsTipsTv = Utils.findRequiredViewAsType(source, R.id.transactionIdDetailsTipsTv, "field 'transactionIdDetailsTipsTv'", TextView.class);
        target.transactionIdDetailsTv = Utils.findRequiredViewAsType(source, R.id.transactionIdDetailsTv, "field 'transactionIdDetailsTv'", TextView.class);
    }

    /**
     * No listeners were attached in the constructor, so unbind only has to release view
     * references.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and this.target is cleared before any view is nulled. A
        // second call therefore finds null and throws IllegalStateException instead of running
        // again.
        BaseLineItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These lines null the fields assigned in the constructor, in the same order. A field
        // added to the constructor needs a matching line here, or the target keeps its view after
        // unbind. Locals such as textView3 have no field and need no clearing.
        target.detailsLayout = null;
        target.webViewLayout = null;
        target.webview = null;
        target.progressbar = null;
        target.serciveLv = null;
        target.toTheAccountLv = null;
        target.imageHit = null;
        target.modeTv = null;
        target.dealTimeLinear = null;
        target.createNewTimeLl = null;
        target.quickLargerLv = null;
        target.finishTimeTv = null;
        target.finishTimeLl = null;
        target.finisTimeName = null;
        target.paymentNameTv = null;
        target.quickLargerIv = null;
        target.businessTypeTv = null;
        target.businessTypeLl = null;
        target.paymentMethodTv = null;
        target.paymentMethodLayout = null;
        target.merchantNameTv = null;
        target.merchantNameLl = null;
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
        // processList and processLinear are released together, matching how they were bound.
        target.processList = null;
        target.processLinear = null;
        target.arriveTimeLayout = null;
        target.arriveTimeTipsTv = null;
        target.arriveTime = null;
        target.billNumberTv = null;
        target.refreshLayout = null;
        target.paymentAccountLinear = null;
        target.paymentHumanLinear = null;
        target.paymentHuman = null;
        target.paymentHumanTv = null;
        target.createNewTimeTv = null;
        target.orderNumberTv = null;
        target.transactionIdLayout = null;
        target.balanceAccountLayout = null;
        target.balanceAccountTv = null;
        target.couponMoneyLayout = null;
        target.couponMoneyTv = null;
        target.transactionIdDetailsLayout = null;
        target.transactionIdDetailsTipsTv = null;
        // After the last field is nulled, the activity holds none of the views this binding
        // stored, and this binding holds no target.
        target.transactionIdDetailsTv = null;
    }
}
