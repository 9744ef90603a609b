/*
 * Fills BalanceDetailsListAdapter.ViewHolder with the four text views of a transaction row and
 * nulls them again on unbind.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.lorsatix.pay.R;

public class BalanceDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BalanceDetailsListAdapter.ViewHolder target;

    /**
     * Views are looked up in order; a missing or mistyped one throws, and the fields after it stay
     * unset.
     */
    public BalanceDetailsListAdapter$ViewHolder_ViewBinding(BalanceDetailsListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.detailsContentTv = Utils.findRequiredViewAsType(source, R.id.details_content_tv, "field 'detailsContentTv'", TextView.class);
        target.detailsChangeMoneyTv = Utils.findRequiredViewAsType(source, R.id.details_change_money_tv, "field 'detailsChangeMoneyTv'", TextView.class);
        target.detailsTimeTv = Utils.findRequiredViewAsType(source, R.id.details_time_tv, "field 'detailsTimeTv'", TextView.class);
        target.balanceMoneyTv = Utils.findRequiredViewAsType(source, R.id.balance_money_tv, "field 'balanceMoneyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BalanceDetailsListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Releasing the target first makes a repeated unbind throw at the check above instead of
        // running twice.
        this.target = null;

        target.detailsContentTv = null;
        target.detailsChangeMoneyTv = null;
        target.detailsTimeTv = null;
        target.balanceMoneyTv = null;
    }
}
