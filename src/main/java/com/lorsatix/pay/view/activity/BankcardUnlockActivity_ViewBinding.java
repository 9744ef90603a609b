/*
 * ButterKnife binding that finds the four views of the unlock list screen under the given root and
 * stores them on the activity; unbind clears them. Each lookup throws IllegalStateException if the
 * layout lacks the id or the view has another type.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class BankcardUnlockActivity_ViewBinding implements Unbinder {
    public BankcardUnlockActivity target;

    public BankcardUnlockActivity_ViewBinding(BankcardUnlockActivity target, View view) {
        this.target = target;

        target.bankCardUnlockActionBar = Utils.findRequiredViewAsType(view, R.id.bank_card_unlock_action_bar, "field 'bankCardUnlockActionBar'", ActionBarView.class);
        target.bankCardUnlockLv = Utils.findRequiredViewAsType(view, R.id.bank_card_unlock_lv, "field 'bankCardUnlockLv'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.bankCardUnlockNullLv = Utils.findRequiredViewAsType(view, R.id.bank_card_unlock_null_lv, "field 'bankCardUnlockNullLv'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BankcardUnlockActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target; no click listeners
        // are attached here, so only the fields need clearing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bankCardUnlockActionBar = null;
        target.bankCardUnlockLv = null;
        target.refreshLayout = null;
        target.bankCardUnlockNullLv = null;

    }
}
