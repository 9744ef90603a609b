/*
 * Binds the coupon row holder's view fields to widgets in an inflated row and clears them again.
 * The constructor looks up each id under the given root with ButterKnife's required, type-checked
 * lookup and stores most results on the holder. unbind drops the holder reference before nulling
 * the stored fields, so the binding can be cleared only once.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it is set to null on unbind, and that null marks the binding as
     * cleared.
     */
    public CouponListAdapter.ViewHolder target;

    /**
     * source is the inflated item_coupon_list root; the required lookups fail binding when an id
     * is missing or has a different widget type.
     */
    public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.moneySymbolTv = Utils.findRequiredViewAsType(source, R.id.moneySymbolTv, "field 'moneySymbolTv'", TextView.class);
        target.couponMoneyTv = Utils.findRequiredViewAsType(source, R.id.couponMoneyTv, "field 'couponMoneyTv'", me.grantland.widget.AutofitTextView.class);
        target.couponConditionTv = Utils.findRequiredViewAsType(source, R.id.couponConditionTv, "field 'couponConditionTv'", me.grantland.widget
                .AutofitTextView.class);
        target.couponLeftLayout = Utils.findRequiredViewAsType(source, R.id.couponLeftLayout, "field 'couponLeftLayout'", LinearLayout.class);
        target.couponTypeTv = Utils.findRequiredViewAsType(source, R.id.couponTypeTv, "field 'couponTypeTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
        target.couponExpiredDateTv = Utils.findRequiredViewAsType(source, R.id.couponExpiredDateTv, "field 'couponExpiredDateTv'", TextView.class);
        target.couponChannelTv = Utils.findRequiredViewAsType(source, R.id.couponChannelTv, "field 'couponChannelTv'", TextView.class);
        ConstraintLayout couponRightLayout = Utils.findRequiredViewAsType(source, R.id.couponRightLayout, "field 'couponRightLayout'", ConstraintLayout.class);
        target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
        target.couponItemRb = Utils.findRequiredViewAsType(source, R.id.couponItemRb, "field 'couponItemRb'", RadioButton.class);
        RadioButton couponItemIv = Utils.findRequiredViewAsType(source, R.id.couponItemIv, "field 'couponItemIv'", RadioButton.class);
    }

    @Override
    public void unbind() {
        CouponListAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of touching the holder
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind call stops at
        // the guard above.
        this.target = null;

        target.moneySymbolTv = null;
        target.couponMoneyTv = null;
        target.couponConditionTv = null;
        target.couponLeftLayout = null;
        target.couponTypeTv = null;
        target.countTv = null;
        target.couponExpiredDateTv = null;
        target.couponChannelTv = null;
        target.statusIv = null;
        target.couponItemRb = null;
    }
}
