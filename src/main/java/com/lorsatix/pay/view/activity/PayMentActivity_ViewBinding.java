/*
 * Fills a PayMentActivity's view fields from its inflated layout and sends clicks on six of those
 * views to the activity's single onViewClicked method. The constructor looks up each view by
 * resource id under the given root and checks its class, then stores it into the activity.
 * ButterKnife's Utils throws if a required view is missing or has another class, so a layout
 * change that drops or retypes one of these ids fails at bind time. The six clickable views are
 * also kept in fields here so that unbind can take their listeners off. unbind reverses the
 * binding and may run only once per instance.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayMentActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set by the constructor and cleared first in unbind, so a null value
     * marks bindings that were already released.
     */
    public PayMentActivity target;
    /**
     * Each of these six fields holds the raw view that got a click listener, kept so unbind can
     * remove that listener and then drop the reference.
     */
    public View paymentAffirmBtnView;
    public View couponLayoutView;
    public View categoryLayoutView;
    public View receiptTypeLayoutView;
    public View quotaSettlementBtnView;
    public View quotaSettlementNextBtnView;

    /**
     * view is the root searched by id; payMentActivity must stay effectively final because every
     * anonymous listener below captures it.
     */
    public PayMentActivity_ViewBinding(PayMentActivity payMentActivity, View view) {
        this.target = payMentActivity;
        // Views without listeners are looked up and type-checked in one call and written straight
        // into the activity; nothing about them is kept here, so unbind only nulls the activity's
        // fields for them.
        payMentActivity.paymentActionBar = Utils.findRequiredViewAsType(view, R.id.paymentActionBar, "field 'paymentActionBar'", ActionBarView.class);
        payMentActivity.paymentImg = Utils.findRequiredViewAsType(view, R.id.paymentImg, "field 'paymentImg'", CircleImageView.class);
        payMentActivity.receiverNameTv = Utils.findRequiredViewAsType(view, R.id.receiverNameTv, "field 'receiverNameTv'", TextView.class);
        payMentActivity.paymentMoneyTv = Utils.findRequiredViewAsType(view, R.id.paymentMoneyTv, "field 'paymentMoneyTv'", TextView.class);
        // Clickable views are fetched untyped and then cast in a second step, so the untyped view
        // can be stored for unbind; the lookup error text names both the field and onViewClicked.
        View paymentAffirmBtn = Utils.findRequiredView(view, R.id.paymentAffirmBtn, "field 'paymentAffirmBtn' and method 'onViewClicked'");
        payMentActivity.paymentAffirmBtn = Utils.castView(paymentAffirmBtn, R.id.paymentAffirmBtn, "field 'paymentAffirmBtn'", Button.class);
        this.paymentAffirmBtnView = paymentAffirmBtn;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on a later main-thread turn, so a quick double tap here reaches onViewClicked
        // once.
        paymentAffirmBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by view id.
                payMentActivity.onViewClicked(clicked);
            }
        });
        payMentActivity.moneyTypeTv = Utils.findRequiredViewAsType(view, R.id.moneyTypeTv, "field 'moneyTypeTv'", TextView.class);
        payMentActivity.paymentMoneyEv = Utils.findRequiredViewAsType(view, R.id.paymentMoneyEv, "field 'paymentMoneyEv'", EditText.class);
        payMentActivity.moneyEditLayout = Utils.findRequiredViewAsType(view, R.id.moneyEditLayout, "field 'moneyEditLayout'", LinearLayout.class);
        payMentActivity.moneyShowLayout = Utils.findRequiredViewAsType(view, R.id.moneyShowLayout, "field 'moneyShowLayout'", LinearLayout.class);
        payMentActivity.orderIdLayout = Utils.findRequiredViewAsType(view, R.id.orderIdLayout, "field 'orderIdLayout'", LinearLayout.class);
        payMentActivity.remarksEt = Utils.findRequiredViewAsType(view, R.id.remarksEt, "field 'remarksEt'", EditText.class);
        // The result is thrown away; this call only checks that orderIdTv exists and is a
        // TextView, and the bind fails otherwise.
        Utils.findRequiredViewAsType(view, R.id.orderIdTv, "field 'orderIdTv'", TextView.class);
        View couponLayout = Utils.findRequiredView(view, R.id.couponLayout, "field 'couponLayout' and method 'onViewClicked'");
        payMentActivity.couponLayout = Utils.castView(couponLayout, R.id.couponLayout, "field 'couponLayout'", ConstraintLayout.class);
        this.couponLayoutView = couponLayout;
        couponLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                payMentActivity.onViewClicked(clicked);
            }
        });
        payMentActivity.couponTv = Utils.findRequiredViewAsType(view, R.id.couponTv, "field 'couponTv'", TextView.class);
        View categoryLayout = Utils.findRequiredView(view, R.id.categoryLayout, "field 'categoryLayout' and method 'onViewClicked'");
        payMentActivity.categoryLayout = Utils.castView(categoryLayout, R.id.categoryLayout, "field 'categoryLayout'", ConstraintLayout.class);
        this.categoryLayoutView = categoryLayout;
        categoryLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                payMentActivity.onViewClicked(clicked);
            }
        });
        payMentActivity.businessCategoryTv = Utils.findRequiredViewAsType(view, R.id.businessCategoryTv, "field 'businessCategoryTv'", TextView.class);
        payMentActivity.dateTv = Utils.findRequiredViewAsType(view, R.id.dateTv, "field 'dateTv'", TextView.class);
        // These four lookups likewise keep nothing and serve only as existence and type checks on
        // the layout.
        Utils.findRequiredViewAsType(view, R.id.moneyFrame, "field 'moneyFrame'", FrameLayout.class);
        Utils.findRequiredViewAsType(view, R.id.businessCategory, "field 'businessCategory'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.feeTv, "field 'feeTv'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.categoryJumpIv, "field 'categoryJumpIv'", ImageView.class);
        payMentActivity.rateLayout = Utils.findRequiredViewAsType(view, R.id.rateLayout, "field 'rateLayout'", LinearLayout.class);
        View receiptTypeLayout = Utils.findRequiredView(view, R.id.receiptTypeLayout, "field 'receiptTypeLayout' and method 'onViewClicked'");
        payMentActivity.receiptTypeLayout = Utils.castView(receiptTypeLayout, R.id.receiptTypeLayout, "field 'receiptTypeLayout'", ConstraintLayout.class);
        this.receiptTypeLayoutView = receiptTypeLayout;
        receiptTypeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                payMentActivity.onViewClicked(clicked);
            }
        });
        payMentActivity.receiptTypeTv = Utils.findRequiredViewAsType(view, R.id.receiptTypeTv, "field 'receiptTypeTv'", TextView.class);
        payMentActivity.otherUserInfoLayout = Utils.findRequiredViewAsType(view, R.id.otherUserInfoLayout, "field 'otherUserInfoLayout'", LinearLayout.class);
        payMentActivity.scanUserInfoLayout = Utils.findRequiredViewAsType(view, R.id.scanUserInfoLayout, "field 'scanUserInfoLayout'", LinearLayout.class);
        payMentActivity.scanUserInfoIv = Utils.findRequiredViewAsType(view, R.id.scanUserInfoIv, "field 'scanUserInfoIv'", ImageView.class);
        payMentActivity.scanUserNameTv = Utils.findRequiredViewAsType(view, R.id.scanUserNameTv, "field 'scanUserNameTv'", TextView.class);
        payMentActivity.quotaSettlementTv = Utils.findRequiredViewAsType(view, R.id.quotaSettlementTv, "field 'quotaSettlementTv'", TextView.class);
        View quotaSettlementBtn = Utils.findRequiredView(view, R.id.quotaSettlementBtn, "field 'quotaSettlementBtn' and method 'onViewClicked'");
        // The toggle is bound as a Switch but gets a plain click listener, so onViewClicked sees
        // user taps on it, not checked-state changes made through setChecked in code.
        payMentActivity.quotaSettlementBtn = Utils.castView(quotaSettlementBtn, R.id.quotaSettlementBtn, "field 'quotaSettlementBtn'", Switch.class);
        this.quotaSettlementBtnView = quotaSettlementBtn;
        quotaSettlementBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                payMentActivity.onViewClicked(clicked);
            }
        });
        View quotaSettlementNextBtn = Utils.findRequiredView(view, R.id.quotaSettlementNextBtn, "field 'quotaSettlementNextBtn' and method 'onViewClicked'");
        payMentActivity.quotaSettlementNextBtn = Utils.castView(quotaSettlementNextBtn, R.id.quotaSettlementNextBtn, "field 'quotaSettlementNextBtn'", ImageView.class);
        this.quotaSettlementNextBtnView = quotaSettlementNextBtn;
        quotaSettlementNextBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                payMentActivity.onViewClicked(clicked);
            }
        });
        payMentActivity.quotaSettlementNextTv = Utils.findRequiredViewAsType(view, R.id.quotaSettlementNextTv, "field 'quotaSettlementNextTv'", TextView.class);
        payMentActivity.quotaSettlementContentTv = Utils.findRequiredViewAsType(view, R.id.quotaSettlementContentTv, "field 'quotaSettlementContentTv'", TextView.class);
        // This is the last lookup; every activity field set above is nulled again in unbind, so a
        // field added here needs a matching line there.
        payMentActivity.quotaSettlementLl = Utils.findRequiredViewAsType(view, R.id.quotaSettlementLl, "field 'quotaSettlementLl'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing anything makes a
        // second unbind throw IllegalStateException instead of working on half-cleared state.
        PayMentActivity payMentActivity = this.target;
        if (payMentActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // From here on the activity's bound view fields are null, so any activity code that runs
        // later and uses them without a check throws NullPointerException.
        payMentActivity.paymentActionBar = null;
        payMentActivity.paymentImg = null;
        payMentActivity.receiverNameTv = null;
        payMentActivity.paymentMoneyTv = null;
        payMentActivity.paymentAffirmBtn = null;
        payMentActivity.moneyTypeTv = null;
        payMentActivity.paymentMoneyEv = null;
        payMentActivity.moneyEditLayout = null;
        payMentActivity.moneyShowLayout = null;
        payMentActivity.orderIdLayout = null;
        payMentActivity.remarksEt = null;
        payMentActivity.couponLayout = null;
        payMentActivity.couponTv = null;
        payMentActivity.categoryLayout = null;
        payMentActivity.businessCategoryTv = null;
        payMentActivity.dateTv = null;
        payMentActivity.rateLayout = null;
        payMentActivity.receiptTypeLayout = null;
        payMentActivity.receiptTypeTv = null;
        payMentActivity.otherUserInfoLayout = null;
        payMentActivity.scanUserInfoLayout = null;
        payMentActivity.scanUserInfoIv = null;
        payMentActivity.scanUserNameTv = null;
        payMentActivity.quotaSettlementTv = null;
        payMentActivity.quotaSettlementBtn = null;
        payMentActivity.quotaSettlementNextBtn = null;
        payMentActivity.quotaSettlementNextTv = null;
        payMentActivity.quotaSettlementContentTv = null;
        payMentActivity.quotaSettlementLl = null;
        // Each listener holds the activity, so removing it ends that view's reference to the
        // activity; every field is then nulled, which relies on the constructor having set all
        // six.
        this.paymentAffirmBtnView.setOnClickListener(null);
        this.paymentAffirmBtnView = null;
        this.couponLayoutView.setOnClickListener(null);
        this.couponLayoutView = null;
        this.categoryLayoutView.setOnClickListener(null);
        this.categoryLayoutView = null;
        this.receiptTypeLayoutView.setOnClickListener(null);
        this.receiptTypeLayoutView = null;
        this.quotaSettlementBtnView.setOnClickListener(null);
        this.quotaSettlementBtnView = null;
        this.quotaSettlementNextBtnView.setOnClickListener(null);
        this.quotaSettlementNextBtnView = null;
    }
}
