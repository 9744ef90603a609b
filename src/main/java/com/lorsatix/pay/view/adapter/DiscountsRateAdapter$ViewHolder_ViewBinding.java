package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import app.binding.ViewFinder;

/**
 * Only rateTv is stored on the holder.
 */
public class DiscountsRateAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DiscountsRateAdapter.ViewHolder target;

    public DiscountsRateAdapter$ViewHolder_ViewBinding(DiscountsRateAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rateTv = ViewFinder.findViewAsType(source, R.id.rateTv, "field 'rateTv'", TextView.class);
        TextView discountsDayTv = ViewFinder.findViewAsType(source, R.id.discountsDayTv, "field 'discountsDayTv'", TextView.class);
        TextView discountsTimeTv = ViewFinder.findViewAsType(source, R.id.discountsTimeTv, "field 'discountsTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind clears only the target reference. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
