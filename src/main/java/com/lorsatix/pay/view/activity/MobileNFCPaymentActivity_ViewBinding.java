/*
 * Binds the payment screen's views from a ButterKnife layout into the fields of a
 * MobileNFCPaymentActivity and wires three clickable views to the activity's onViewClicked. The
 * constructor looks each view up by id and fails at bind time if a required view is missing or has
 * the wrong type. Only some lookups are stored on the target; the three clickable views are also
 * kept here so that unbind can detach their listeners. unbind must run once after binding, and it
 * clears both the activity's fields and the listeners.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.CircleImageView;

/**
 * Holds the bound activity until unbind; a null target means the bindings were already cleared.
 */
public class MobileNFCPaymentActivity_ViewBinding implements Unbinder {
    public MobileNFCPaymentActivity target;

    /**
     * Kept only so unbind can remove the click listener from the coupon layout.
     */
    public View couponLayoutView;
    public View categoryLayoutView;
    public View paymentAffirmView;

    /**
     * The source view must contain every id looked up below. A missing id or a type mismatch stops
     * construction, so this runs once the activity's layout is set.
     */
    public MobileNFCPaymentActivity_ViewBinding(final MobileNFCPaymentActivity target, View source) {
        this.target = target;

        target.nfcPaymentActionBar = Utils.findRequiredViewAsType(source, R.id.nfc_payment_action_bar, "field 'nfcPaymentActionBar'", ActionBarView.class);
        target.scanUserInfoIv = Utils.findRequiredViewAsType(source, R.id.scan_user_info_iv, "field 'scanUserInfoIv'", CircleImageView.class);
        target.scanUserNameTv = Utils.findRequiredViewAsType(source, R.id.scan_user_name_tv, "field 'scanUserNameTv'", TextView.class);
        target.paymentImg = Utils.findRequiredViewAsType(source, R.id.payment_img, "field 'paymentImg'", CircleImageView.class);
        target.receiverNameTv = Utils.findRequiredViewAsType(source, R.id.receiver_name_tv, "field 'receiverNameTv'", TextView.class);
        target.otherUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.other_user_info_layout, "field 'otherUserInfoLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.scan_user_info_layout, "field 'scanUserInfoLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.money_type_tv, "field 'moneyTypeTv'", TextView.class);
        target.paymentMoneyEv = Utils.findRequiredViewAsType(source, R.id.payment_money_ev, "field 'paymentMoneyEv'", EditText.class);
        Utils.findRequiredViewAsType(source, R.id.money_edit_layout, "field 'moneyEditLayout'", LinearLayout.class);
        target.paymentMoneyTv = Utils.findRequiredViewAsType(source, R.id.payment_money_tv, "field 'paymentMoneyTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.money_show_layout, "field 'moneyShowLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.money_frame, "field 'moneyFrame'", FrameLayout.class);
        Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.order_id_layout, "field 'orderIdLayout'", LinearLayout.class);
        target.remarksEt = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'remarksEt'", EditText.class);
        Utils.findRequiredViewAsType(source, R.id.nfc_payment_tv, "", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.rateLayout = Utils.findRequiredViewAsType(source, R.id.rate_layout, "field 'rateLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.coupon_type_tv, "field 'couponTypeTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.coupon_jump_iv, "field 'couponJumpIv'", ImageView.class);

        // The coupon layout is looked up as a plain View so the same reference can get the
        // listener. castView only checks that it is a ConstraintLayout.
        View coupon = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
        Utils.castView(coupon, R.id.coupon_layout, "field 'couponLayout'", ConstraintLayout.class);
        couponLayoutView = coupon;
        // DebouncingOnClickListener drops a click that follows another one before the next frame
        // is posted, so a double tap calls onViewClicked only once.
        coupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three clickable views share onViewClicked, which has to tell them apart by
                // view id.
                target.onViewClicked(view);
            }
        });

        Utils.findRequiredViewAsType(source, R.id.business_category, "field 'businessCategory'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.business_category_tv, "field 'businessCategoryTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.category_jump_iv, "field 'categoryJumpIv'", ImageView.class);

        // The category layout follows the same pattern as the coupon layout: it is checked as a
        // ConstraintLayout, kept for unbind and routed to onViewClicked.
        View category = Utils.findRequiredView(source, R.id.category_layout, "field 'categoryLayout' and method 'onViewClicked'");
        Utils.castView(category, R.id.category_layout, "field 'categoryLayout'", ConstraintLayout.class);
        categoryLayoutView = category;
        category.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        Utils.findRequiredViewAsType(source, R.id.receipt_type, "field 'receiptType'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.receipt_type_tv, "field 'receiptTypeTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.receipt_type_jump_iv, "field 'receiptTypeJumpIv'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.receipt_type_layout, "field 'receiptTypeLayout'", ConstraintLayout.class);

        // The confirm button is the only clickable view that is also stored on the activity, as
        // paymentAffirmBtn, so the activity can reach it directly.
        View affirm = Utils.findRequiredView(source, R.id.payment_affirm_btn, "field 'paymentAffirmBtn' and method 'onViewClicked'");
        target.paymentAffirmBtn = Utils.castView(affirm, R.id.payment_affirm_btn, "field 'paymentAffirmBtn'", Button.class);
        paymentAffirmView = affirm;
        affirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is nulled first. That makes the
     * clearing below happen at most once.
     */
    @Override
    public void unbind() {
        MobileNFCPaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops them from holding the view tree after the
        // activity lets the binding go.
        target.nfcPaymentActionBar = null;
        target.scanUserInfoIv = null;
        target.scanUserNameTv = null;
        target.paymentImg = null;
        target.receiverNameTv = null;
        target.otherUserInfoLayout = null;
        target.paymentMoneyEv = null;
        target.paymentMoneyTv = null;
        target.remarksEt = null;
        target.dateTv = null;
        target.rateLayout = null;
        target.paymentAffirmBtn = null;

        // Removing the listeners drops the anonymous listeners, each of which holds the target
        // activity.
        couponLayoutView.setOnClickListener(null);
        couponLayoutView = null;
        categoryLayoutView.setOnClickListener(null);
        categoryLayoutView = null;
        paymentAffirmView.setOnClickListener(null);
        paymentAffirmView = null;
    }
}
