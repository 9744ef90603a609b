/*
 * Fills BalanceOfSubAccountAdapter.ViewHolder with the merchant-name, frozen-label, balance,
 * frozen-amount and withdraw views of a row. unbind clears those same five fields.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.lorsatix.pay.R;

public class BalanceOfSubAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BalanceOfSubAccountAdapter.ViewHolder target;

    /**
     * Each lookup throws if its id is missing under source or is not a TextView, so a mismatched
     * layout fails here instead of later in getView.
     */
    public BalanceOfSubAccountAdapter$ViewHolder_ViewBinding(BalanceOfSubAccountAdapter.ViewHolder target, View source) {
        this.target = target;

        target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
        // 'balanceTv' is only looked up; the holder has no field for it
        Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
        target.frozenBalanceTv = Utils.findRequiredViewAsType(source, R.id.frozenBalanceTv, "field 'frozenBalanceTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.frozenMoney = Utils.findRequiredViewAsType(source, R.id.frozen_money, "field 'frozenMoney'", TextView.class);
        target.withDrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'withDrawBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        BalanceOfSubAccountAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before clearing fields makes a second unbind fail at the null check.
        this.target = null;

        target.merchantNameTv = null;
        target.frozenBalanceTv = null;
        target.moneyTv = null;
        target.frozenMoney = null;
        target.withDrawBtn = null;
    }
}
