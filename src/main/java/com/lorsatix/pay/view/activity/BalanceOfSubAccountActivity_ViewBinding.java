/*
 * Binds the sub-account balance screen's action bar, list and empty-state text into the activity's
 * fields by resource id; the required lookups throw if an id is missing or the view has another
 * type. unbind clears those fields once and throws on a second call.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.Utils;

public class BalanceOfSubAccountActivity_ViewBinding implements Unbinder {
    public BalanceOfSubAccountActivity target;

    public BalanceOfSubAccountActivity_ViewBinding(BalanceOfSubAccountActivity target, View source) {
        this.target = target;

        target.balanceOfAccountBar = Utils.findRequiredViewAsType(source, R.id.balance_of_account_bar, "field 'balanceOfAccountBar'", ActionBarView.class);
        target.balanceOfAccountLv = Utils.findRequiredViewAsType(source, R.id.balance_of_account_lv, "field 'balanceOfAccountLv'", ListView.class);
        target.balanceOfAccountEmptyTv = Utils.findRequiredViewAsType(source, R.id.balance_of_account_empty_tv, "field 'balanceOfAccountEmptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BalanceOfSubAccountActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the target first is what makes a repeated unbind fail at the guard above.
        this.target = null;
        target.balanceOfAccountBar = null;
        target.balanceOfAccountLv = null;
        target.balanceOfAccountEmptyTv = null;
    }
}
