/*
 * Fills the single text field of AddlableAdapter.ViewHolder from a row view and clears it on
 * unbind.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.lorsatix.pay.R;

public class AddlableAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AddlableAdapter.ViewHolder target;

    /**
     * Throws if no TextView with this id exists under source.
     */
    public AddlableAdapter$ViewHolder_ViewBinding(AddlableAdapter.ViewHolder target, View source) {
        this.target = target;

        target.historyMobileTv = Utils.findRequiredViewAsType(source, R.id.history_mobile_tv, "field 'historyMobileTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AddlableAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind fails at the null check instead of running again.
        this.target = null;

        target.historyMobileTv = null;
    }
}
