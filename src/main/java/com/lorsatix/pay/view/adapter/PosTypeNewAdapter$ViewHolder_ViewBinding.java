/*
 * Fills a PosTypeNewAdapter$ViewHolder with the producer_name_tv view found in a row, and empties
 * it again in unbind.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PosTypeNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PosTypeNewAdapter$ViewHolder target;

    /**
     * Binds the row's producer_name_tv to the holder.
     */
    public PosTypeNewAdapter$ViewHolder_ViewBinding(PosTypeNewAdapter$ViewHolder target,
                                                    View view) {
        this.target = target;
        // Throws IllegalStateException when the row has no producer_name_tv or that view is not a
        // TextView.
        target.producerNameTv = Utils.findRequiredViewAsType(view, R.id.producer_name_tv,
                "field 'producerNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PosTypeNewAdapter$ViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.producerNameTv = null;
    }
}
