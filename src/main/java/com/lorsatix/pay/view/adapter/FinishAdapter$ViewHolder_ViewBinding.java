/*
 * Fills the finish row holder's money, name and time text views from an inflated item_finish view,
 * and nulls them on unbind. The holder reference is dropped first, so a second unbind throws.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class FinishAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FinishAdapter.ViewHolder target;

    /**
     * Each required lookup fails binding if its id is missing from the row or its widget is not a
     * TextView.
     */
    public FinishAdapter$ViewHolder_ViewBinding(FinishAdapter.ViewHolder target, View source) {
        this.target = target;

        target.finishMoneyTv = Utils.findRequiredViewAsType(source, R.id.finishMoneyTv, "field 'finishMoneyTv'", TextView.class);
        target.finishNameTv = Utils.findRequiredViewAsType(source, R.id.finishNameTv, "field 'finishNameTv'", TextView.class);
        target.finishTime = Utils.findRequiredViewAsType(source, R.id.finishTime, "field 'finishTime'", TextView.class);
    }

    @Override
    public void unbind() {
        FinishAdapter.ViewHolder target = this.target;
        // A null target means the fields were already nulled; this call throws instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishMoneyTv = null;
        target.finishNameTv = null;
        target.finishTime = null;
    }
}
