package com.lorsatix.pay.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.view.customview.ActionBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Binds the view fields of BaseLineItemActivity from one source view. No click listeners are set,
 * so unbind() only has fields to clear.
 */
public class BaseLineItemActivity_ViewBinding implements Unbinder {
    public BaseLineItemActivity target;

    /**
     * source must already contain every id below, or the first missing one throws.
     */
    public BaseLineItemActivity_ViewBinding(BaseLineItemActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed. A missing id, or a view of another class, throws and
        // aborts the constructor, leaving the earlier fields assigned and the later ones unset.
        target.detailsLayout = Utils.findRequiredViewAsType(source, 2131296852, "field 'detailsLayout'", LinearLayout.class);
        target.webViewLayout = Utils.findRequiredViewAsType(source, 2131298346, "field 'webViewLayout'", LinearLayout.class);
        // webview and progressbar are only looked up here; this class sets no client or listener
        // on either.
        target.webview = Utils.findRequiredViewAsType(source, 2131298345, "field 'webview'", WebView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, 2131297691, "field 'progressbar'", ProgressBar.class);
        // serciveLv is bound as a LinearLayout while quickLargerLv below is a ListView. The suffix
        // does not decide the type; the class argument does.
        target.serciveLv = Utils.findRequiredViewAsType(source, 2131297955, "field 'serciveLv'", LinearLayout.class);
        target.toTheAccountLv = Utils.findRequiredViewAsType(source, 2131298160, "field 'toTheAccountLv'", LinearLayout.class);
        target.imageHit = Utils.findRequiredViewAsType(source, 2131297137, "field 'imageHit'", ImageView.class);
        // Local only: the lookup still throws if the view is absent, but the view is not stored,
        // so unbind() has no matching null-out.
        TextView textView3 = Utils.findRequiredViewAsType(source, 2131298112, "field 'textView3'", TextView.class);
        target.modeTv = Utils.findRequiredViewAsType(source, 2131297406, "field 'modeTv'", TextView.class);
        target.dealTimeLinear = Utils.findRequiredViewAsType(source, 2131296828, "field 'dealTimeLinear'", LinearLayout.class);
        // Like textView3, the locals dealTimeTv, couponMoney, paymentModeTv, merchantName_tv2,
        // bian, shippingAddressTv, shippingAddressLv and createTime are only checked for presence
        // and then dropped.
        TextView dealTimeTv = Utils.findRequiredViewAsType(source, 2131296827, "field 'dealTimeTv'", TextView.class);
        // couponMoney uses a different id from couponMoneyTv below. Only couponMoneyTv reaches the
        // activity.
        TextView couponMoney = Utils.findRequiredViewAsType(source, 2131296781, "field 'couponMoney'", TextView.class);
        target.createNewTimeLl = Utils.findRequiredViewAsType(source, 2131296793, "field 'createNewTimeLl'", LinearLayout.class);
        target.quickLargerLv = Utils.findRequiredViewAsType(source, 2131297733, "field 'quickLargerLv'", ListView.class);
        target.finishTimeTv = Utils.findRequiredViewAsType(source, 2131296977, "field 'finishTimeTv'", TextView.class);
        target.finishTimeLl = Utils.findRequiredViewAsType(source, 2131296976, "field 'finishTimeLl'", LinearLayout.class);
        target.finisTimeName = Utils.findRequiredViewAsType(source, 2131296967, "field 'finisTimeName'", TextView.class);
        target.paymentNameTv = Utils.findRequiredViewAsType(source, 2131297631, "field 'paymentNameTv'", TextView.class);
        target.quickLargerIv = Utils.findRequiredViewAsType(source, 2131297732, "field 'quickLargerIv'", ImageView.class);
        target.businessTypeTv = Utils.findRequiredViewAsType(source, 2131296609, "field 'businessTypeTv'", TextView.class);
        target.businessTypeLl = Utils.findRequiredViewAsType(source, 2131296608, "field 'businessTypeLl'", LinearLayout.class);
        TextView paymentModeTv = Utils.findRequiredViewAsType(source, 2131297628, "field 'paymentModeTv'", TextView.class);
        target.paymentMethodTv = Utils.findRequiredViewAsType(source, 2131297627, "field 'paymentMethodTv'", TextView.class);
        target.paymentMethodLayout = Utils.findRequiredViewAsType(source, 2131297626, "field 'paymentMethodLayout'", LinearLayout.class);
        TextView merchantName_tv2 = Utils.findRequiredViewAsType(source, 2131297357, "field 'merchantName_tv2'", TextView.class);
        target.merchantNameTv = Utils.findRequiredViewAsType(source, 2131297361, "field 'merchantNameTv'", TextView.class);
        target.merchantNameLl = Utils.findRequiredViewAsType(source, 2131297360, "field 'merchantNameLl'", LinearLayout.class);
        // lineItemActionBar must be an ActionBarView, or a subclass of it, to pass the type check.
        target.lineItemActionBar = Utils.findRequiredViewAsType(source, 2131297260, "field 'lineItemActionBar'", ActionBarView.class);
        target.bankInfoLayout = Utils.findRequiredViewAsType(source, 2131296537, "field 'bankInfoLayout'", LinearLayout.class);
        target.bankLogoIv = Utils.findRequiredViewAsType(source, 2131296540, "field 'bankLogoIv'", ImageView.class);
        target.bankNameTv = Utils.findRequiredViewAsType(source, 2131296543, "field 'bankNameTv'", TextView.class);
        target.billValueTv = Utils.findRequiredViewAsType(source, 2131296564, "field 'billValueTv'", TextView.class);
        target.presentStatusTv = Utils.findRequiredViewAsType(source, 2131297674, "field 'presentStatusTv'", TextView.class);
        target.failReason = Utils.findRequiredViewAsType(source, 2131296940, "field 'failReason'", TextView.class);
        TextView bian = Utils.findRequiredViewAsType(source, 2131296560, "field 'bian'", TextView.class);
        target.receiptLinear = Utils.findRequiredViewAsType(source, 2131297768, "field 'receiptLinear'", LinearLayout.class);
        target.allServiceFeeTv = Utils.findRequiredViewAsType(source, 2131296417, "field 'allServiceFeeTv'", TextView.class);
        target.realMoneyTv = Utils.findRequiredViewAsType(source, 2131297761, "field 'realMoneyTv'", TextView.class);
        target.receiptCardLogoIv = Utils.findRequiredViewAsType(source, 2131297767, "field 'receiptCardLogoIv'", ImageView.class);
        target.receiptAcountTv = Utils.findRequiredViewAsType(source, 2131297765, "field 'receiptAcountTv'", TextView.class);
        target.receiptBankLinear = Utils.findRequiredViewAsType(source, 2131297766, "field 'receiptBankLinear'", LinearLayout.class);
        target.paymentCardLogoIv = Utils.findRequiredViewAsType(source, 2131297619, "field 'paymentCardLogoIv'", ImageView.class);
        target.paymentCardInfoTv = Utils.findRequiredViewAsType(source, 2131297618, "field 'paymentCardInfoTv'", TextView.class);
        target.shuomingTv = Utils.findRequiredViewAsType(source, 2131297982, "field 'shuomingTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, 2131296842, "field 'descriptionTv'", TextView.class);
        target.remarksLayout = Utils.findRequiredViewAsType(source, 2131297814, "field 'remarksLayout'", LinearLayout.class);
        target.remarksTv = Utils.findRequiredViewAsType(source, 2131297815, "field 'remarksTv'", TextView.class);
        TextView shippingAddressTv = Utils.findRequiredViewAsType(source, 2131297976, "field 'shippingAddressTv'", TextView.class);
        LinearLayout shippingAddressLv = Utils.findRequiredViewAsType(source, 2131297975, "field 'shippingAddressLv'", LinearLayout.class);
        target.processList = Utils.findRequiredViewAsType(source, 2131297678, "field 'processList'", ListView.class);
        target.processLinear = Utils.findRequiredViewAsType(source, 2131297677, "field 'processLinear'", LinearLayout.class);
        target.arriveTimeLayout = Utils.findRequiredViewAsType(source, 2131296447, "field 'arriveTimeLayout'", LinearLayout.class);
        target.arriveTimeTipsTv = Utils.findRequiredViewAsType(source, 2131296450, "field 'arriveTimeTipsTv'", TextView.class);
        target.arriveTime = Utils.findRequiredViewAsType(source, 2131296445, "field 'arriveTime'", TextView.class);
        TextView createTime = Utils.findRequiredViewAsType(source, 2131296795, "field 'createTime'", TextView.class);
        target.billNumberTv = Utils.findRequiredViewAsType(source, 2131296563, "field 'billNumberTv'", TextView.class);
        // The view at this id must be a SmartRefreshLayout, or the typed lookup throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297802, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.paymentAccountLinear = Utils.findRequiredViewAsType(source, 2131297614, "field 'paymentAccountLinear'", LinearLayout.class);
        target.paymentHumanLinear = Utils.findRequiredViewAsType(source, 2131297623, "field 'paymentHumanLinear'", LinearLayout.class);
        target.paymentHuman = Utils.findRequiredViewAsType(source, 2131297622, "field 'paymentHuman'", TextView.class);
        target.paymentHumanTv = Utils.findRequiredViewAsType(source, 2131297624, "field 'paymentHumanTv'", TextView.class);
        target.createNewTimeTv = Utils.findRequiredViewAsType(source, 2131296794, "field 'createNewTimeTv'", TextView.class);
        target.orderNumberTv = Utils.findRequiredViewAsType(source, 2131297531, "field 'orderNumberTv'", TextView.class);
        target.transactionIdLayout = Utils.findRequiredViewAsType(source, 2131298204, "field 'transactionIdLayout'", LinearLayout.class);
        target.balanceAccountLayout = Utils.findRequiredViewAsType(source, 2131296484, "field 'balanceAccountLayout'", LinearLayout.class);
        target.balanceAccountTv = Utils.findRequiredViewAsType(source, 2131296486, "field 'balanceAccountTv'", TextView.class);
        target.couponMoneyLayout = Utils.findRequiredViewAsType(source, 2131296782, "field 'couponMoneyLayout'", LinearLayout.class);
        target.couponMoneyTv = Utils.findRequiredViewAsType(source, 2131296783, "field 'couponMoneyTv'", TextView.class);
        target.transactionIdDetailsLayout = Utils.findRequiredViewAsType(source, 2131298201, "field 'transactionIdDetailsLayout'", LinearLayout.class);
        target.transactionIdDetailsTipsTv = Utils.findRequiredViewAsType(source, 2131298202, "field 'transactionIdDetailsTipsTv'", TextView.class);
        target.transactionIdDetailsTv = Utils.findRequiredViewAsType(source, 2131298203, "field 'transactionIdDetailsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseLineItemActivity target = this.target;
        // Calling unbind() twice throws. target is cleared before the fields, so a repeat call is
        // caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigns is nulled here, so the activity holds no views after
        // unbinding. A new target field must be added to both lists.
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
        target.transactionIdDetailsTv = null;
    }
}
