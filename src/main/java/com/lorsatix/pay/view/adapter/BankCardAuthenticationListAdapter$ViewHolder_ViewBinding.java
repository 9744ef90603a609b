/*
 * Fills BankCardAuthenticationListAdapter.ViewHolder with the card-number and date text views of a
 * row and clears them on unbind.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.lorsatix.pay.R;

public class BankCardAuthenticationListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BankCardAuthenticationListAdapter.ViewHolder target;

    /**
     * Throws if either id is missing under source or is not a TextView.
     */
    public BankCardAuthenticationListAdapter$ViewHolder_ViewBinding(BankCardAuthenticationListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.bankCardNumberTv = Utils.findRequiredViewAsType(source, R.id.bank_card_number_tv, "field 'bankCardNumberTv'", TextView.class);
        target.bankCardTimeTv = Utils.findRequiredViewAsType(source, R.id.bank_card_time_tv, "field 'bankCardTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BankCardAuthenticationListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Released before the fields are cleared, so calling unbind again throws instead of
        // repeating.
        this.target = null;

        target.bankCardNumberTv = null;
        target.bankCardTimeTv = null;
    }
}
