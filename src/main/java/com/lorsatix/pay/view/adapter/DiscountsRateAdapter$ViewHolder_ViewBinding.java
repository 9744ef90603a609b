/*
 * Binds the rate row holder from an inflated item_ruler_rate view. It stores only rateTv on the
 * holder, while the day and time lookups still require those ids to exist.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class DiscountsRateAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DiscountsRateAdapter.ViewHolder target;

    public DiscountsRateAdapter$ViewHolder_ViewBinding(DiscountsRateAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rateTv = Utils.findRequiredViewAsType(source, R.id.rateTv, "field 'rateTv'", TextView.class);
        // These results are kept in locals; the required lookups make binding fail if the layout
        // lacks either view.
        TextView discountsDayTv = Utils.findRequiredViewAsType(source, R.id.discountsDayTv, "field 'discountsDayTv'", TextView.class);
        TextView discountsTimeTv = Utils.findRequiredViewAsType(source, R.id.discountsTimeTv, "field 'discountsTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only this binding's reference is cleared; rateTv on the holder keeps its view after
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
