/*
 * Fills a PosTypeNewListAdapter$ViewHolder with the model_name_tv view of a row. unbind clears it,
 * after which the holder no longer references the row.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PosTypeNewListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PosTypeNewListAdapter$ViewHolder target;

    /**
     * Binds the row's model_name_tv to the holder.
     */
    public PosTypeNewListAdapter$ViewHolder_ViewBinding(PosTypeNewListAdapter$ViewHolder target, View view) {
        this.target = target;
        // The lookup throws IllegalStateException if model_name_tv is missing or not a TextView.
        target.modelNameTv = Utils.findRequiredViewAsType(view, R.id.model_name_tv, "field 'modelNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PosTypeNewListAdapter$ViewHolder target = this.target;
        // Only the first unbind clears anything; later calls throw because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.modelNameTv = null;
    }
}
