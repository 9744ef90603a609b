/*
 * Looks up the rate text and two discount text views in a PerformanceDiscountsAdapter row, and
 * stores only the rate view in the holder. ButterKnife.bind in the holder's constructor finds this
 * class by name.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PerformanceDiscountsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PerformanceDiscountsAdapter.ViewHolder target;

    public PerformanceDiscountsAdapter$ViewHolder_ViewBinding(PerformanceDiscountsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.rateTv = Utils.findRequiredViewAsType(view, R.id.rate_tv, "field 'rateTv'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.discounts_rate_tv, "field 'discountsRateTv'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.discounts_time_tv, "field 'discountsTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Unbinding only releases the holder and leaves its rateTv reference in place; a second
        // call throws IllegalStateException.
        if (this.target != null) {
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
