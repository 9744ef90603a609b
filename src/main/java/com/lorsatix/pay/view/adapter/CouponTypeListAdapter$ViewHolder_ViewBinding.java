/*
 * Binds the coupon type holder's single radio button from an inflated row and nulls it on unbind.
 * unbind drops the holder reference first, so a second call throws.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class CouponTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CouponTypeListAdapter.ViewHolder target;

    public CouponTypeListAdapter$ViewHolder_ViewBinding(CouponTypeListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.couponTypeItemRb = Utils.findRequiredViewAsType(source, R.id.couponTypeItemRb, "field 'couponTypeItemRb'", RadioButton.class);
    }

    @Override
    public void unbind() {
        CouponTypeListAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran; the second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponTypeItemRb = null;
    }
}
